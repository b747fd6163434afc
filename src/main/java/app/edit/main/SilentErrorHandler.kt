package app.edit.main

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Acts as a one-argument reference to EditorViewModel.onSilentError; invoking it only prints the
 * stack trace.
 */
class SilentErrorHandler(receiver: EditorViewModel) : FunctionReference(1, receiver),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }

    override fun getName(): String = "onSilentError"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(EditorViewModel::class.java)

    override fun getSignature(): String = "onSilentError(Ljava/lang/Throwable;)V"
}

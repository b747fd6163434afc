/*
 * Adapts a no-argument callback to a Boolean callback and discards the result.
 */
package app.editor.adjust

class CompletionCallback(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = callback.invoke()
}

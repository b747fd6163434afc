/*
 * Wraps a no-argument Kotlin function so it can be passed as a Runnable.
 */
package app.template.sticker

class ActionRunnable(val action: Function0<Unit>) : Runnable {
    override fun run() {
        action()
    }
}

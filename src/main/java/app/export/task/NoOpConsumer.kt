/*
 * Accepts a Boolean result and discards it without doing anything.
 */
package app.export.task

object NoOpConsumer : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {}
}

/*
 * A shared Boolean callback that ignores its argument and does nothing.
 */
package app.template.picker

object NoOpBooleanAction : (Boolean) -> Unit {
  override fun invoke(ignored: Boolean) {}
}

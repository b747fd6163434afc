package app.edit.main

/**
 * Forwards each visibility change to isEditVisible, which the lock checks compare against true.
 */
class ToggleHandler(val viewModel: EditViewModel) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        viewModel.isEditVisible.b(visible)
    }
}

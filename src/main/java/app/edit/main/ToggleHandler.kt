/*
 * Writes the given visibility into isEditVisible, which the filter handlers read.
 */
package app.edit.main

class ToggleHandler(val viewModel: EditorViewModel) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        viewModel.isEditVisible.value = visible
    }
}

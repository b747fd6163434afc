package app.template.picker

import app.ui.rx.OneShot

/**
 * Posts a `true` event to [StickerEditorViewModel.flipEvent].
 */
class EnableTemplatesAction(
    private val viewModel: StickerEditorViewModel
) : () -> Unit {
    /**
     * Posts a new OneShot on every call, even when the value is already true.
     */
    override fun invoke() {
        viewModel.flipEvent.value = OneShot(true)
    }
}

/*
 * Sets the clicked colour on the current text settings in place and re-posts them. With no
 * settings the colour is dropped and nothing is posted.
 */
package app.template.picker

import app.sticker.TextColor

/**
 * Gives the text of the sticker being styled the clicked colour; the colour list marks it when the
 * settings come back.
 */
class TextColorClickCallback(private val fragment: TemplatesFragment) : (TextColor) -> Unit {
    override fun invoke(color: TextColor) {
        fragment.viewModel.stickerSettings.value?.color = color
        fragment.viewModel.postStickerSettings()
    }
}

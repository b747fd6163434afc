/*
 * Switches the given sticker text view to MOVE each time its sticker is clicked.
 */
package app.sticker

import org.jalrovan.presentation.widgets.sticker.StickerTextView

class MoveModeListener(private val view: StickerTextView): StickerView.OnStickerClickListener {
    override fun onStickerClick() {
        view.applyState(EditMode.MOVE)
    }
}

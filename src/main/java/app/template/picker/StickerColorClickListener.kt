/*
 * Click listener bound to one TextColor; a click passes it to StickerColorAdapter.onClick.
 */
package app.template.picker

import android.view.View
import app.sticker.TextColor

class StickerColorClickListener(
    private val adapter: StickerColorAdapter,
    private val sticker: TextColor
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onClick(sticker)
    }
}

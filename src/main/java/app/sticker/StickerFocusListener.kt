/*
 * Returns the sticker text view to INIT when it loses focus; gaining focus changes nothing.
 */
package app.sticker

import android.view.View
import org.jalrovan.presentation.widgets.sticker.StickerTextView

class StickerFocusListener(private val view: StickerTextView): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) view.applyState(EditMode.INIT)
    }
}

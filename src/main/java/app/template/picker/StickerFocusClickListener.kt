/*
 * Hands a tap on the text bar over to the settings panel. It takes the pager's current page and
 * finds the first of its stickers in EDIT state. That sticker becomes the fragment's
 * stickerTextView, its settings (or defaults) go into the view model, and the panel opens.
 * Whatever it finds, the keyboard and the edit bar are hidden.
 */
package app.template.picker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.sticker.EditMode
import app.sticker.StickerTextSettings
import kotlinx.android.synthetic.main.fragment_templates.*

/**
 * The bar above the keyboard: a tap on it leaves typing and opens the text settings for the
 * sticker being typed in on the current page, which becomes the sticker the settings go to.
 */
class StickerFocusClickListener(private val fragment: TemplatesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val page = fragment.pagerAdapter.getItem(fragment.viewpager.currentItem)
        val sticker = page?.findStickerTextViews()?.firstOrNull { it.state == EditMode.EDIT }
        if (sticker != null) {
            fragment.stickerTextView = sticker
            fragment.viewModel.stickerSettings.value = (sticker.settings ?: StickerTextSettings()).copy()
            fragment.viewModel.settingsOpened.value = true
            sticker.editText?.clearFocus()
        }
        // Runs even when no sticker is being edited.
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
        fragment.hideStickerEditText()
    }
}

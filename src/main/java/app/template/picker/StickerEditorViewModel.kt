/*
 * Holds the template editor's state as LiveData and turns view clicks and slider drags into
 * changes of it. Every text change goes through updateSettings, which edits the current
 * StickerTextSettings object in place and then re-posts it to stickerSettings and, as a one-shot,
 * to stickerSettingsEvent. addTemplate grows the page list up to MAX_PAGES and always reports the
 * template type.
 */
package app.template.picker

import android.view.View
import android.widget.SeekBar
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.sticker.FontFamily
import app.sticker.StickerTextSettings
import app.template.sticker.BaseTemplateFragment
import app.ui.base.BaseViewModel
import app.ui.rx.OneShot
import org.jalrovan.R

/**
 * The template editor's state: its pages, the open panels (colour picker, template picker, text
 * settings), the ratio, the style shown in the template picker and the settings of the text
 * sticker being styled. The editor's buttons post the one-shot events that TemplatesFragment acts
 * on.
 */
class StickerEditorViewModel : BaseViewModel() {

    @JvmField val categoryEvent = MutableLiveData<OneShot<TemplateStyle>>()
    @JvmField val openEvent = MutableLiveData<OneShot<Unit>>()
    @JvmField val saveEvent = MutableLiveData<OneShot<Unit>>()
    @JvmField val templateEvent = MutableLiveData<OneShot<TemplateType>>()
    @JvmField val clearEvent = MutableLiveData<OneShot<Unit>>()
    @JvmField val undoEvent = MutableLiveData<OneShot<Unit>>()
    @JvmField val dismissEvent = MutableLiveData<OneShot<Unit>>()
    @JvmField val opacityEvent = MutableLiveData<OneShot<Float>>()
    @JvmField val flipEvent = MutableLiveData<OneShot<Boolean>>()
    @JvmField val fragmentEvent = MutableLiveData<OneShot<BaseTemplateFragment>>()
    val stickerSettingsEvent = MutableLiveData<OneShot<StickerTextSettings>>()

    /** true puts the sticker being styled back to typing, false closes its text bar. */
    val visibilityEvent = MutableLiveData<OneShot<Boolean>>()

    /** The templates on the pages, in page order; no value until the first one is added. */
    @JvmField val items = MutableLiveData<MutableList<TemplateItem>>()
    @JvmField val aspectRatio = MutableLiveData(AspectRatio.RATIO_9_16)
    @JvmField val selectedCategory = MutableLiveData(TemplateStyle.FILM_BLACK)

    /** The colour picker is open. */
    @JvmField val dirty = MutableLiveData(false)

    /** The template picker is open. */
    @JvmField val loading = MutableLiveData(false)

    /** The text settings panel is open. */
    @JvmField val settingsOpened = MutableLiveData(false)

    val stickerSettings = MutableLiveData(StickerTextSettings())

    /** The three sliders of the text settings, 0 to 100 each. */
    val brightnessListener = SeekBarBindingAdapter.OnProgressChanged { _, progress, fromUser ->
        if (fromUser) updateSettings { fontSize = progress / 100f }
    }
    /**
     * Sets fontSpacing, with progress 50 giving 0.5. fromUser stops progress set from code, such
     * as when the panel is filled, from writing back.
     */
    val contrastListener = SeekBarBindingAdapter.OnProgressChanged { _, progress, fromUser ->
        if (fromUser) updateSettings { fontSpacing = progress / 100f }
    }
    /**
     * Sets lineSpacing on the same 0..1 scale.
     */
    val saturationListener = SeekBarBindingAdapter.OnProgressChanged { _, progress, fromUser ->
        if (fromUser) updateSettings { lineSpacing = progress / 100f }
    }

    /**
     * Adds a page of the item's type. The pager takes at most MAX_PAGES pages; past that the
     * event still goes out, so the editor can say so, but no page is added.
     */
    fun addTemplate(item: TemplateItem) {
        // With no pages yet a fresh list starts. Otherwise the existing list is changed in place
        // and set again so observers are notified.
        val pages = items.value ?: mutableListOf()
        // At MAX_PAGES the item is dropped: with 20 pages, a 21st is not added.
        if (pages.size < MAX_PAGES) {
            pages.add(item)
            items.value = pages
        }
        // Closes the template picker whether or not the page was added.
        loading.value = false
        templateEvent.value = OneShot(item.type)
    }

    /** Shows the style of the clicked tab in the template picker. */
    fun selectCategory(view: View) {
        val style = styleOfTab(view.id)
        // Only the event is posted; selectedCategory is left as it was.
        categoryEvent.value = OneShot(style)
    }

    /** The clicked font view tvEdittextFontN gives FONT_N. */
    fun selectFont(view: View) {
        // A view's position in fontViews picks the FontFamily constant at that ordinal, so
        // tvEdittextFont3 has index 2 and gives the third constant. Views not in the list are
        // ignored.
        val font = fontViews.indexOf(view.id).takeIf { it >= 0 }?.let { FontFamily.values()[it] } ?: return
        updateSettings { this.font = font }
    }

    /** Sends the current text settings to the sticker being styled and to the panel. */
    fun postStickerSettings() {
        // Without settings nothing is sent.
        val settings = stickerSettings.value ?: return
        // Setting the same object again notifies observers of the changes made to it in place.
        stickerSettings.value = settings
        stickerSettingsEvent.value = OneShot(settings)
    }

    /** Closes the colour picker and the template picker. */
    fun clearFlags() {
        dirty.value = false
        loading.value = false
    }

    private fun updateSettings(change: StickerTextSettings.() -> Unit) {
        // The change edits the current object itself. When there is none, it is skipped and
        // postStickerSettings sends nothing.
        stickerSettings.value?.change()
        postStickerSettings()
    }

    companion object {
        const val MAX_PAGES = 20

        /**
         * Order matters: entry i maps to FontFamily ordinal i.
         */
        private val fontViews = listOf(
            R.id.tvEdittextFont1, R.id.tvEdittextFont2, R.id.tvEdittextFont3, R.id.tvEdittextFont4,
            R.id.tvEdittextFont5, R.id.tvEdittextFont6, R.id.tvEdittextFont7, R.id.tvEdittextFont8,
            R.id.tvEdittextFont9, R.id.tvEdittextFont10, R.id.tvEdittextFont11, R.id.tvEdittextFont12,
            R.id.tvEdittextFont13, R.id.tvEdittextFont14, R.id.tvEdittextFont15, R.id.tvEdittextFont16,
            R.id.tvEdittextFont17, R.id.tvEdittextFont18, R.id.tvEdittextFont19, R.id.tvEdittextFont20,
        )
    }
}

/*
 * Builds a screen where the user collects templates as pages, moves through them, edits sticker
 * text on them and exports them all in one pass. setUpObservers sets up the thumbnail grid, two
 * color rows and a ViewPager2 with swiping turned off. It then attaches one LiveDataObserver per
 * one-shot event on StickerEditorViewModel, and that observer turns each event into work on this
 * fragment, such as adding or removing a page, applying text settings or starting an export. Page
 * state lives in pagerAdapter.items, which is kept in step with viewModel.items, and the counter
 * and arrow views are refreshed after each change. Saving runs as clearEvent (checks, then
 * ExportDialog), then onActivityResult with request code 1000, then a chain of per-page
 * Observables; flipEvent later restores the pages.
 */
package app.template.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_templates.*
import kotlinx.android.synthetic.main.fragment_templates__color_picker.*
import kotlinx.android.synthetic.main.fragment_templates__edittext.*
import app.dialog.ExportDialog
import app.sticker.EditMode
import app.sticker.StickerTextSettings
import app.sticker.TextColor
import app.ui.databinding.FragmentTemplatesBinding
import app.ui.rx.OneShot
import app.billing.SubscriptionManager
import app.utils.applyUiSchedulers
import app.utils.logd
import app.utils.observe
import app.template.sticker.BaseTemplateFragment
import app.ui.base.BaseFragment
import app.ui.template.line.*
import app.templates.clean.*
import app.templates.cyber.*
import app.templates.editorial.*
import app.templates.filmblack.*
import app.templates.filmwhite.*
import app.templates.floral.*
import app.templates.hyper.*
import app.templates.zine.*
import org.jalrovan.BR
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.widgets.sticker.StickerTextView

/**
 * setUpObservers reads viewModel, which initBinding assigns, so initBinding has to run first.
 */
class TemplatesFragment : BaseFragment<StickerEditorViewModel, FragmentTemplatesBinding>() {

    /**
     * Holds the template pages in display order, and its items list feeds the page count, the
     * counter text, the export list and undo. It is assigned in setUpObservers, so reading it
     * before that throws for an uninitialized lateinit.
     */
    lateinit var pagerAdapter: TemplatePagerAdapter
    /**
     * Feeds the two-column thumbnail grid; setTemplateType replaces its items whenever the
     * category changes.
     */
    lateinit var thumbnailsAdapter: ThumbnailsAdapter
    /**
     * Adapter for the horizontal row of background colors; clicks go to ColorClickCallback.
     */
    private lateinit var colorPickerAdapter: ColorsAdapter
    /**
     * Adapter for the horizontal row of text colors; clicks go to TextColorClickCallback.
     */
    private lateinit var colorPickerForTextAdapter: StickerColorAdapter
    /**
     * Target of stickerSettingsEvent and the true case of visibilityEvent; while it is null, those
     * events change no view.
     */
    var stickerTextView: StickerTextView? = null
    var isTextEditing: Boolean = false

    override fun setUpObservers() {
        // Starts empty. setTemplateType below fills the adapter with the chosen category, so the
        // adapter must exist before that call.
        val templates = mutableListOf<TemplateItem>()
        thumbnailsAdapter = ThumbnailsAdapter(templates, requireContext(), ThumbnailClickCallback(this))

        rvTemplates.layoutManager = GridLayoutManager(requireContext(), 2)
        rvTemplates.adapter = thumbnailsAdapter
        // Opens on the FILM_BLACK category and also stores it in viewModel.selectedCategory.
        setTemplateType(TemplateStyle.FILM_BLACK)

        // 29 background colors, shown left to right in this order in the horizontal row.
        val templateColors = listOf(
                TemplateColor(R.color.template_color_1),
                TemplateColor(R.color.template_color_2),
                TemplateColor(R.color.template_color_3),
                TemplateColor(R.color.template_color_4),
                TemplateColor(R.color.template_color_5),
                TemplateColor(R.color.template_color_6),
                TemplateColor(R.color.template_color_7),
                TemplateColor(R.color.template_color_8),
                TemplateColor(R.color.template_color_9),
                TemplateColor(R.color.template_color_10),
                TemplateColor(R.color.template_color_11),
                TemplateColor(R.color.template_color_12),
                TemplateColor(R.color.template_color_13),
                TemplateColor(R.color.template_color_14),
                TemplateColor(R.color.template_color_15),
                TemplateColor(R.color.template_color_16),
                TemplateColor(R.color.template_color_17),
                TemplateColor(R.color.template_color_18),
                TemplateColor(R.color.template_color_19),
                TemplateColor(R.color.template_color_20),
                TemplateColor(R.color.template_color_21),
                TemplateColor(R.color.template_color_22),
                TemplateColor(R.color.template_color_23),
                TemplateColor(R.color.template_color_24),
                TemplateColor(R.color.template_color_25),
                TemplateColor(R.color.template_color_26),
                TemplateColor(R.color.template_color_27),
                TemplateColor(R.color.template_color_28),
                TemplateColor(R.color.template_color_29)
        )

        colorPickerAdapter = ColorsAdapter(templateColors, requireContext(), ColorClickCallback(this))
        rvTemplatesColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvTemplatesColors.adapter = colorPickerAdapter

        // 29 text colors for the sticker text row, matching the background list in count but of a
        // separate type, handled by StickerColorAdapter.
        val colors = listOf(
                TextColor.COLOR_1,
                TextColor.COLOR_2,
                TextColor.COLOR_3,
                TextColor.COLOR_4,
                TextColor.COLOR_5,
                TextColor.COLOR_6,
                TextColor.COLOR_7,
                TextColor.COLOR_8,
                TextColor.COLOR_9,
                TextColor.COLOR_10,
                TextColor.COLOR_11,
                TextColor.COLOR_12,
                TextColor.COLOR_13,
                TextColor.COLOR_14,
                TextColor.COLOR_15,
                TextColor.COLOR_16,
                TextColor.COLOR_17,
                TextColor.COLOR_18,
                TextColor.COLOR_19,
                TextColor.COLOR_20,
                TextColor.COLOR_21,
                TextColor.COLOR_22,
                TextColor.COLOR_23,
                TextColor.COLOR_24,
                TextColor.COLOR_25,
                TextColor.COLOR_26,
                TextColor.COLOR_27,
                TextColor.COLOR_28,
                TextColor.COLOR_29
        )
        colorPickerForTextAdapter = StickerColorAdapter(colors, requireContext(), TextColorClickCallback(this))
        rvTemplateStickerColors.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvTemplateStickerColors.adapter = colorPickerForTextAdapter

        // Builds a two-color credit line: the first run in black, the name run in the yellow
        // accent. Both colors are resolved through the application context rather than the
        // fragment's own context.
        tvFloralsInfo.text = SpannableStringBuilder().apply {
            val spanColorBlack = ContextCompat.getColor(App.getAppContext(), R.color.black)
            append("The art in this pack was all hand drawn\nby the one and only, ", ForegroundColorSpan(spanColorBlack), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val spanColorYellow = ContextCompat.getColor(App.getAppContext(), R.color.colorAccentYellow2)
            append("Mara Ellison.", ForegroundColorSpan(spanColorYellow), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Each event gets its own LiveDataObserver, which later picks its branch by comparing the
        // LiveData it holds with the viewModel fields. Observing through viewLifecycleOwner ties
        // delivery to the lifetime of the view, so delivery stops once the view is destroyed.
        viewModel.categoryEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.categoryEvent, this))
        viewModel.openEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.openEvent, this))
        viewModel.saveEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.saveEvent, this))
        viewModel.templateEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.templateEvent, this))
        viewModel.clearEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.clearEvent, this))
        viewModel.undoEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.undoEvent, this))
        viewModel.dismissEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.dismissEvent, this))
        viewModel.opacityEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.opacityEvent, this))
        viewModel.flipEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.flipEvent, this))
        viewModel.stickerSettingsEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.stickerSettingsEvent, this))
        viewModel.visibilityEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.visibilityEvent, this))
        viewModel.fragmentEvent.observe(viewLifecycleOwner, LiveDataObserver(viewModel.fragmentEvent, this))

        // Only a non-null, empty list navigates back, and a null value is ignored. The undo branch
        // reassigns this list, so removing the last page leaves the screen.
        observe(viewModel.items) { items ->
            if (items != null && items.isEmpty()) {
                navigateBack()
            }
        }

        // The adapter is created after the observers are registered but before applyRatio and the
        // counter calls below, which both read pagerAdapter.
        pagerAdapter = TemplatePagerAdapter(this)
        viewpager.apply {
            adapter = pagerAdapter
            setSaveFromParentEnabled(false)
            // Swiping is off, so pages change only through the arrow listeners and code that calls
            // setCurrentItem.
            isUserInputEnabled = false
            // Equals the 20-page cap enforced in the templateEvent branch, so every page can stay
            // created while off screen instead of being dropped.
            offscreenPageLimit = 20
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Every page change, whether from an arrow or from code, refreshes the counter
                // text and arrow visibility.
                override fun onPageSelected(position: Int) {
                    updatePageCounter()
                    updateNavigationArrows()
                }
            })
        }

        // Sets the starting aspect ratio on the pager, placeholder and screenshot views before any
        // page is added.
        applyRatio()

        // 0 means step back and 1 means step forward; PageNavListener treats any value other than
        // 0 as forward.
        ivPrevious.setOnClickListener(PageNavListener(0, this))
        ivNext.setOnClickListener(PageNavListener(1, this))

        // The subscription check reports its outcome to ProUnlockCallback, which holds this
        // fragment.
        SubscriptionManager.checkSubscribed(ProUnlockCallback(this))

        // Called here so the counter and arrows match the empty pager before any page is added.
        updatePageCounter()
        updateNavigationArrows()

        (arguments?.getSerializable("INIT_TEMPLATE_TYPE") as? TemplateType)?.let {
            // A missing argument, or one that is not a TemplateType, is skipped by the safe cast.
            // Otherwise the type goes to the view model as a TemplateItem with 0 and false as its
            // other two values.
            viewModel.addTemplate(TemplateItem(it, 0, false))
        }
    }

    override fun initBinding() {
        // viewModel must exist before it is bound to the layout's viewModel variable.
        viewModel = ViewModelProvider(this)[StickerEditorViewModel::class.java]
        // Inflates the layout without attaching it to mViewGroup; the root is exposed through
        // rootView at the end.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_templates, mViewGroup, false)
        binding.setVariable(BR.viewModel, viewModel)
        // Pending bindings are applied at once, so the layout shows viewModel state on its first
        // pass. Setting lifecycleOwner after that lets LiveData expressions in the layout keep
        // updating, with the fragment itself as owner.
        binding.executePendingBindings()
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    /**
     * Switches the thumbnail grid to one category. The title and items come from
     * categoryOf(style), the style is stored in viewModel.selectedCategory, and both the grid and
     * its surrounding scroll view go back to the top, so the new list starts at its first entry.
     */
    fun setTemplateType(style: TemplateStyle) {
        val category = categoryOf(style)
        tvTypeTitle.text = category.title

        viewModel.selectedCategory.value = style
        thumbnailsAdapter.items = category.items
        // The whole list is swapped, so a full data-set change is signalled instead of item-level
        // updates.
        thumbnailsAdapter.notifyDataSetChanged()

        rvTemplates.scrollToPosition(0)
        rvTemplatesScroll.scrollTo(0, 0)
    }

    /**
     * Hide stickerTextView edit text
     */
    fun hideStickerEditText() {
        try {
            // A null settingsOpened value counts as closed. The keyboard offset of the current
            // page is reset to 0 and animated back only when the settings panel is closed; while
            // it is open, the page keeps its shifted position.
            val isOpened = viewModel.settingsOpened.value ?: false

            val fragment = pagerAdapter.getItem(viewpager.currentItem)

            fragment?.let {
                if (!isOpened) {
                    it.keyboardTranslation = 0
                    it.animateTranslation(0)
                }

                it.logd("Transl viewTranslationY       ---------- ${it.keyboardTranslation}")
            }

        } catch (e: Throwable) {
            // A failure while resetting the offset is printed and ignored, because this catches
            // Throwable, so the edit text below is always hidden.
            e.printStackTrace()
        }
        tvEditTextSticker?.visibility = View.GONE
    }

    /**
     * Hides the back arrow on the first page and the forward arrow on the last. For example,
     * currentItem 4 of 5 pages gives pos 5, which is >= 5, so only ivNext hides. With no pages,
     * currentItem 0 gives pos 1 >= 0, so both arrows hide. If the pager view lookup yields null,
     * nothing changes.
     */
    fun updateNavigationArrows() {
        val vp = viewpager ?: return
        val pos = vp.currentItem + 1
        val count = pagerAdapter.itemCount
        if (pos - 1 == 0) ivPrevious.visibility = View.GONE else ivPrevious.visibility = View.VISIBLE
        if (pos >= count) ivNext.visibility = View.GONE else ivNext.visibility = View.VISIBLE
    }

    /**
     * A null ratio falls back to 9:16, and any value other than RATIO_9_16 maps to the "4:5" ratio
     * string. The pager, the no-template placeholder and the screenshot picture share that ratio,
     * so the picture covers the pages exactly.
     */
    fun applyRatio() {
        val ratio = viewModel.aspectRatio.value ?: AspectRatio.RATIO_9_16
        val r = if (ratio == AspectRatio.RATIO_9_16) "9:16" else "4:5"
        ConstraintSet().apply {
            clone(vgTemplateRoot)
            setDimensionRatio(viewpager.id, r)
            setDimensionRatio(tvNoTemplate.id, r)
            setDimensionRatio(ivScreenshot.id, r)
            applyTo(vgTemplateRoot)
        }

        // Every page records the new ratio, but its background is redrawn only when both its view
        // and its content view exist; a page without a view keeps just the stored ratio.
        pagerAdapter.items.forEach {
            it.ratio = ratio
            if (it.view != null && it.getContentView() != null) {
                it.applyBackground(it.backgroundColor, it.ratio)
            }
        }
    }

    /**
     * Shows the 1-based position over the page count; for example, currentItem 2 with 5 pages
     * gives "3 / 5". With no pages the text is empty.
     */
    fun updatePageCounter() {
        val vp = viewpager ?: return
        val pos = vp.currentItem + 1
        val count = pagerAdapter.itemCount
        tvTemplatesCounter?.text = if(count == 0){""} else "$pos / $count"
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request code 1000, the code that the clearEvent branch gives ExportDialog
        // as its target, and only with RESULT_OK; every other result does nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Every sticker text view on every page is reset to EditMode.INIT and loses focus, so
            // the pages leave the editing state before the export begins.
            pagerAdapter.items.forEach { template ->
                template.findStickerTextViews().forEach { tvSticker ->
                    tvSticker.applyState(EditMode.INIT)
                    tvSticker.editText?.clearFocus()
                }
            }

            viewModel.apply {
                // Posting dismissEvent sets viewModel.isLoading to true through the observer below, so
                // loading is on before the exports start.
                listOf(dismissEvent).onEach {
                    it.value = OneShot(Unit)
                }

                // One cold Observable per page, in page order; nothing runs until concat
                // subscribes below.
                val tasks = pagerAdapter.items.map { template ->
                    Observable.create(ExportOnSubscribe(this, template)).applyUiSchedulers()
                }

                // concat subscribes to each task only after the previous one completes, so pages
                // export one at a time in page order. The first error stops the chain and goes to
                // ExportErrorHandler, full completion goes to EnableTemplatesAction, and onNext
                // values are ignored.
                Observable.concat(tasks)
                        .applyUiSchedulers()
                        .subscribeBy(onError = ExportErrorHandler(this), onComplete = EnableTemplatesAction(this), onNext = {})
            }
        }
    }

    /**
     * Shared observer for every one-shot event. onChanged ignores its argument and reads
     * liveData.value instead, choosing a branch by matching the held LiveData against each
     * viewModel field; LiveData does not override equals, so this is a match on identity. Each
     * branch passes the payload through take() and does nothing when that yields null. A LiveData
     * that matches no field falls into the empty else.
     */
    inner class LiveDataObserver<T>(private val liveData: LiveData<OneShot<T>>, val fragment: TemplatesFragment) : Observer<OneShot<T>> {
        override fun onChanged(t: OneShot<T>?) {
            when (liveData) {
                viewModel.stickerSettingsEvent -> {
                    // The payload is used only when it is a StickerTextSettings. The settings are
                    // stored on the view and applied, then the edit text gets a pixel size from
                    // getScaledTextSize.
                    liveData.value?.take()?.let {
                        if (it is StickerTextSettings) {
                            fragment.stickerTextView?.apply {
                                settings = it
                                applySettingsToView(it)
                                editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, getScaledTextSize())
                                // Line spacing is added as scaled pixels with a multiplier of 1; a
                                // null lineSpacing defaults to 0.2 before scaling.
                                editText?.setLineSpacing(scaleByTextSize(settings?.lineSpacing ?: 0.2f), 1.0f)
                            }
                        }
                    }
                }

                viewModel.visibilityEvent -> {
                    liveData.value?.take()?.let {
                        if (it is Boolean) {
                            // true puts the current sticker text view into EDIT mode; false hides
                            // the edit text through hideStickerEditText, which may also reset the
                            // keyboard offset.
                            if (it) {
                                fragment.stickerTextView?.applyState(EditMode.EDIT)
                            } else {
                                fragment.hideStickerEditText()
                            }
                        }
                    }
                }

                viewModel.fragmentEvent -> {
                    liveData.value?.take()?.let {
                        if (it is BaseTemplateFragment) {
                            try {
                                // Captures the given template as a bitmap and shows it in
                                // ivScreenshot, which lies over the pager at the same ratio;
                                // flipEvent hides it again. A failure in captureBitmap is logged
                                // before ivScreenshot changes.
                                val bitmap = it.captureBitmap()
                                fragment.ivScreenshot.visibility = View.VISIBLE
                                fragment.ivScreenshot.setImageBitmap(bitmap)
                            } catch (e: Throwable) {
                                Log.e("", "updateProgressImage: Image can not be loaded", e)
                            }
                        }
                    }
                }

                viewModel.categoryEvent -> {
                    liveData.value?.take()?.let {
                        // The payload must be a TemplateStyle; the unchecked cast throws on
                        // anything else.
                        fragment.setTemplateType(it as TemplateStyle)
                    }
                }

                viewModel.openEvent -> {
                    liveData.value?.take()?.let {
                        // Adds a new sticker text view, with its controls hidden, to the sticker
                        // layer of the current page. Nothing happens when getItem returns null for
                        // that position.
                        fragment.pagerAdapter.getItem(fragment.viewpager.currentItem)?.let {
                            val stickerTextView = StickerTextView(it.requireContext())
                            stickerTextView.setControlsVisibility(false)
                            it.stickerLayer.addView(stickerTextView)
                        }
                    }
                }

                viewModel.saveEvent -> {
                    liveData.value?.take()?.let {
                        // Applies the current view model aspect ratio again, to the layout and to
                        // every page.
                        fragment.applyRatio()
                    }
                }

                viewModel.templateEvent -> {
                    liveData.value?.take()?.let {
                        if (it is TemplateType) {

                            // 20 pages is the cap, matching offscreenPageLimit; at the cap, the
                            // request is dropped with a toast.
                            if (fragment.pagerAdapter.itemCount == 20) {
                                fragment.toast(message = "The maximum number of templates has been reached")
                            } else {
                                val ratio = fragment.viewModel.aspectRatio.value ?: AspectRatio.RATIO_9_16
                                // Maps each TemplateType to a new fragment instance. This when is
                                // used as a value and has no else, so a new TemplateType constant
                                // needs a branch here or the code does not compile.
                                val viewTemplate = when (it) {

                                    // FLORAL
                                    TemplateType.FLORAL_1 -> FloralTemplate1Fragment()
                                    TemplateType.FLORAL_2 -> FloralTemplate2Fragment()
                                    TemplateType.FLORAL_3 -> FloralTemplate3Fragment()
                                    TemplateType.FLORAL_4 -> FloralTemplate4Fragment()
                                    TemplateType.FLORAL_5 -> FloralTemplate5Fragment()
                                    TemplateType.FLORAL_6 -> FloralTemplate6Fragment()
                                    TemplateType.FLORAL_7 -> FloralTemplate7Fragment()
                                    TemplateType.FLORAL_8 -> FloralTemplate8Fragment()
                                    TemplateType.FLORAL_9 -> FloralTemplate9Fragment()
                                    TemplateType.FLORAL_10 -> FloralTemplate10Fragment()
                                    TemplateType.FLORAL_11 -> FloralTemplate11Fragment()
                                    TemplateType.FLORAL_12 -> FloralTemplate12Fragment()
                                    TemplateType.FLORAL_13 -> FloralTemplate13Fragment()
                                    TemplateType.FLORAL_14 -> FloralTemplate14Fragment()
                                    TemplateType.FLORAL_15 -> FloralTemplate15Fragment()

                                    // HYPER VISUAL
                                    TemplateType.HYPERVISUAL_1 -> HyperTemplate1Fragment()
                                    TemplateType.HYPERVISUAL_2 -> HyperTemplate2Fragment()
                                    TemplateType.HYPERVISUAL_3 -> TemplatesHyper3Fragment()
                                    TemplateType.HYPERVISUAL_4 -> TemplatesHyper4Fragment()
                                    TemplateType.HYPERVISUAL_5 -> TemplatesHyper5Fragment()
                                    TemplateType.HYPERVISUAL_6 -> TemplatesHyper6Fragment()
                                    TemplateType.HYPERVISUAL_7 -> TemplatesHyper7Fragment()
                                    TemplateType.HYPERVISUAL_8 -> TemplatesHyper8Fragment()
                                    TemplateType.HYPERVISUAL_9 -> TemplatesHyper9Fragment()
                                    TemplateType.HYPERVISUAL_10 -> HyperTemplate10Fragment()
                                    TemplateType.HYPERVISUAL_11 -> HyperTemplate11Fragment()
                                    TemplateType.HYPERVISUAL_12 -> HyperTemplate12Fragment()
                                    TemplateType.HYPERVISUAL_13 -> HyperTemplate13Fragment()
                                    TemplateType.HYPERVISUAL_14 -> HyperTemplate14Fragment()
                                    TemplateType.HYPERVISUAL_15 -> HyperTemplate15Fragment()
                                    TemplateType.HYPERVISUAL_16 -> HyperTemplate16Fragment()
                                    TemplateType.HYPERVISUAL_17 -> HyperTemplate17Fragment()
                                    TemplateType.HYPERVISUAL_18 -> HyperTemplate18Fragment()
                                    TemplateType.HYPERVISUAL_19 -> HyperTemplate19Fragment()
                                    TemplateType.HYPERVISUAL_20 -> HyperTemplate20Fragment()
                                    TemplateType.HYPERVISUAL_21 -> HyperTemplate21Fragment()

                                    TemplateType.EDITORIAL_1 -> EditorialFragment1()
                                    TemplateType.EDITORIAL_2 -> EditorialFragment2()
                                    TemplateType.EDITORIAL_3 -> EditorialTemplate3Fragment()
                                    TemplateType.EDITORIAL_4 -> EditorialTemplate4Fragment()
                                    TemplateType.EDITORIAL_5 -> EditorialTemplate5Fragment()
                                    TemplateType.EDITORIAL_6 -> EditorialTemplate6Fragment()
                                    TemplateType.EDITORIAL_7-> EditorialTemplate7Fragment()
                                    TemplateType.EDITORIAL_8 -> EditorialTemplate8Fragment()
                                    TemplateType.EDITORIAL_9 -> EditorialTemplate9Fragment()
                                    TemplateType.EDITORIAL_10 -> EditorialTemplate10Fragment()
                                    TemplateType.EDITORIAL_11 -> EditorialTemplate11Fragment()
                                    TemplateType.EDITORIAL_12 -> EditorialTemplate12Fragment()
                                    TemplateType.EDITORIAL_13 -> EditorialTemplate13Fragment()
                                    TemplateType.EDITORIAL_14 -> EditorialTemplate14Fragment()
                                    TemplateType.EDITORIAL_15 -> EditorialTemplate15Fragment()
                                    TemplateType.EDITORIAL_16 -> EditorialTemplate16Fragment()
                                    TemplateType.EDITORIAL_17 -> EditorialTemplate17Fragment()
                                    TemplateType.EDITORIAL_18 -> EditorialFragment18()
                                    TemplateType.EDITORIAL_19 -> EditorialFragment19()
                                    TemplateType.EDITORIAL_20 -> EditorialFragment20()
                                    TemplateType.EDITORIAL_21 -> EditorialFragment21()
                                    TemplateType.EDITORIAL_22 -> EditorialFragment22()
                                    TemplateType.EDITORIAL_23 -> EditorialFragment23()

                                    TemplateType.CLEAN_1 -> Grid3x3Fragment()
                                    TemplateType.CLEAN_2 -> Grid2x2Fragment()
                                    TemplateType.CLEAN_3 -> StackedStickerFragment()
                                    TemplateType.CLEAN_4 -> StackedFragment()
                                    TemplateType.CLEAN_5 -> SingleStickerFragment()
                                    TemplateType.CLEAN_6 -> InsetFragment()
                                    TemplateType.CLEAN_7 -> DiagonalFragment()
                                    TemplateType.CLEAN_8 -> TopHalfStickerFragment()
                                    TemplateType.CLEAN_9 -> CleanTemplate9Fragment()
                                    TemplateType.CLEAN_10 -> Clean10Fragment()
                                    TemplateType.CLEAN_11 -> Clean11Fragment()
                                    TemplateType.CLEAN_12 -> Clean12Fragment()
                                    TemplateType.CLEAN_13 -> Clean13Fragment()
                                    TemplateType.CLEAN_14 -> Clean14Fragment()
                                    TemplateType.CLEAN_15 -> Clean15Fragment()
                                    TemplateType.CLEAN_16 -> Clean16Fragment()

                                    TemplateType.FILM_BLACK_1 -> FilmBlack1Fragment()
                                    TemplateType.FILM_BLACK_2 -> FilmBlack2Fragment()
                                    TemplateType.FILM_BLACK_3 -> FilmBlack3Fragment()
                                    TemplateType.FILM_BLACK_4 -> FilmblackTemplate4Fragment()
                                    TemplateType.FILM_BLACK_5 -> FilmblackTemplate5Fragment()
                                    TemplateType.FILM_BLACK_6 -> FilmblackTemplate6Fragment()
                                    TemplateType.FILM_BLACK_7 -> FilmblackTemplate7Fragment()
                                    TemplateType.FILM_BLACK_8 -> FilmblackTemplate8Fragment()
                                    TemplateType.FILM_BLACK_9 -> FilmblackTemplate9Fragment()
                                    TemplateType.FILM_BLACK_10 -> FilmBlack10Fragment()
                                    TemplateType.FILM_BLACK_11 -> FilmBlack11Fragment()
                                    TemplateType.FILM_BLACK_12 -> FilmBlack12Fragment()
                                    TemplateType.FILM_BLACK_13 -> FilmBlack13Fragment()
                                    TemplateType.FILM_BLACK_14 -> FilmBlack14Fragment()
                                    TemplateType.FILM_BLACK_15 -> FilmBlack15Fragment()

                                    TemplateType.FILM_WHITE_1 -> FilmWhite6Fragment()
                                    TemplateType.FILM_WHITE_2 -> FilmWhite2Fragment()
                                    TemplateType.FILM_WHITE_3 -> FilmWhite10Fragment()
                                    TemplateType.FILM_WHITE_4 -> FilmWhite4Fragment()
                                    TemplateType.FILM_WHITE_5 -> FilmWhite5Fragment()
                                    TemplateType.FILM_WHITE_6 -> FilmWhite7Fragment()
                                    TemplateType.FILM_WHITE_7 -> FilmWhite1Fragment()
                                    TemplateType.FILM_WHITE_8 -> FilmWhite8Fragment()
                                    TemplateType.FILM_WHITE_9 -> FilmWhite9Fragment()
                                    TemplateType.FILM_WHITE_10 -> FilmWhite3Fragment()
                                    TemplateType.FILM_WHITE_11 -> FilmWhite11Fragment()
                                    TemplateType.FILM_WHITE_12 -> FilmWhite12Fragment()
                                    TemplateType.FILM_WHITE_13 -> FilmWhite13Fragment()
                                    TemplateType.FILM_WHITE_14 -> FilmWhite14Fragment()
                                    TemplateType.FILM_WHITE_15 -> FilmWhite15Fragment()

                                    TemplateType.CYBER_1 -> CyberTemplate1Fragment()
                                    TemplateType.CYBER_2 -> CyberTemplate2Fragment()
                                    TemplateType.CYBER_3 -> CyberTemplate3Fragment()
                                    TemplateType.CYBER_4 -> CyberTemplate4Fragment()
                                    TemplateType.CYBER_5 -> CyberTemplate5Fragment()
                                    TemplateType.CYBER_6 -> CyberTemplate6Fragment()
                                    TemplateType.CYBER_7 -> CyberTemplate7Fragment()
                                    TemplateType.CYBER_8 -> CyberTemplate8Fragment()
                                    TemplateType.CYBER_9 -> CyberTemplate9Fragment()
                                    TemplateType.CYBER_10 -> CyberTemplate10Fragment()
                                    TemplateType.CYBER_11 -> CyberTemplate11Fragment()
                                    TemplateType.CYBER_12 -> CyberTemplate12Fragment()
                                    TemplateType.CYBER_13 -> CyberTemplate13Fragment()
                                    TemplateType.CYBER_14 -> CyberTemplate14Fragment()
                                    TemplateType.CYBER_15 -> CyberTemplate15Fragment()

                                    TemplateType.ZINE_1 -> ZineTemplate1Fragment()
                                    TemplateType.ZINE_2 -> ZineTemplate2Fragment()
                                    TemplateType.ZINE_3 -> ZineTemplate3Fragment()
                                    TemplateType.ZINE_4 -> ZineTemplate4Fragment()
                                    TemplateType.ZINE_5 -> ZineTemplate5Fragment()
                                    TemplateType.ZINE_6 -> ZineTemplate6Fragment()
                                    TemplateType.ZINE_7 -> ZineTemplate7Fragment()
                                    TemplateType.ZINE_8 -> ZineTemplate8Fragment()
                                    TemplateType.ZINE_9 -> ZineTemplate9Fragment()
                                    TemplateType.ZINE_10 -> ZineTemplate10Fragment()
                                    TemplateType.ZINE_11 -> ZineTemplate11Fragment()
                                    TemplateType.ZINE_12 -> ZineTemplate12Fragment()
                                    TemplateType.ZINE_13 -> ZineTemplate13Fragment()
                                    TemplateType.ZINE_14 -> ZineTemplate14Fragment()
                                    TemplateType.ZINE_15 -> ZineTemplate15Fragment()
                                    TemplateType.ZINE_16 -> ZineTemplate16Fragment()
                                    TemplateType.ZINE_17 -> ZineTemplate17Fragment()
                                    TemplateType.ZINE_18 -> ZineTemplate18Fragment()
                                    TemplateType.ZINE_19 -> ZineTemplate19Fragment()
                                    TemplateType.ZINE_20 -> ZineTemplate20Fragment()
                                    TemplateType.ZINE_21 -> ZineSampleFragment()
                                    TemplateType.ZINE_22 -> ZineSampleTwoFragment()

                                    TemplateType.LINE_1 -> TemplateLine1Fragment()
                                    TemplateType.LINE_2 -> TemplateLine2Fragment()
                                    TemplateType.LINE_3 -> TemplateLine3Fragment()
                                    TemplateType.LINE_4 -> TemplateLine4Fragment()
                                    TemplateType.LINE_5 -> TemplateLine5Fragment()
                                    TemplateType.LINE_6 -> Line6Fragment()
                                    TemplateType.LINE_7 -> Line7Fragment()
                                    TemplateType.LINE_8 -> Line8Fragment()
                                    TemplateType.LINE_9 -> Line9Fragment()
                                    TemplateType.LINE_10 -> TemplateLine10Fragment()
                                    TemplateType.LINE_11 -> TemplateLine11Fragment()
                                    TemplateType.LINE_12 -> TemplateLine12Fragment()
                                }

                                // The ratio is copied from viewModel.ratioType, defaulting to 9:16. The
                                // background is applied only when the content view already exists.
                                // touchTime records when this template was added.
                                viewTemplate.apply {
                                    // On a fragment that has just been constructed, view is still
                                    // null, so the background step is skipped and only the type
                                    // and ratio are stored until the page is created.
                                    templateType = it
                                    this.ratio = ratio
                                    if (view != null && getContentView() != null) {
                                        applyBackground(backgroundColor, this.ratio)
                                    }
                                    touchTime = System.currentTimeMillis()
                                }

                                fragment.pagerAdapter.apply {
                                    // The new page is appended at the end, and the full data-set
                                    // change makes the pager rebuild its pages.
                                    items.add(viewTemplate)
                                    notifyDataSetChanged()
                                }

                                // itemCount is one past the last index, and ViewPager2 clamps it,
                                // so the pager lands on the page just added. For example, after
                                // the third page is added, itemCount is 3 and the pager shows
                                // index 2.
                                fragment.viewpager.setCurrentItem(fragment.pagerAdapter.itemCount)
                                // Refreshed directly because onPageSelected does not fire when the
                                // clamped position equals the current one, as when the first page
                                // is added at index 0.
                                fragment.updatePageCounter()
                                fragment.updateNavigationArrows()
                            }
                        }
                    }
                }

                viewModel.clearEvent -> {
                    liveData.value?.take()?.let {
                        fragment.apply {
                            // With no pages, a prompt is shown and nothing else happens.
                            if (pagerAdapter.items.isEmpty()) {
                                MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogCenter)
                                        .setTitle("No Template Selected")
                                        .setMessage("Please select a template before saving to your device. Thank you!.")
                                        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                        .show()
                            } else {
                                // Every media slot of every template must be filled before export
                                var hasAllMedia = true
                                // A slot counts as empty when its path is null, and a single empty
                                // slot on any page blocks saving.
                                pagerAdapter.items.forEach { template ->
                                    template.getMediaSlots().forEach { slot ->
                                        if (slot.path == null) {
                                            hasAllMedia = false
                                        }
                                    }
                                }

                                if (!hasAllMedia) {
                                    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogCenter)
                                            .setTitle("No Media Selected")
                                            .setMessage("Please add media to templates before saving. Thank you!.")
                                            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                            .show()
                                } else {
                                    // The tag lookup stops a second ExportDialog from being added
                                    // while one is already in the activity's fragment manager.
                                    val existing = requireActivity().supportFragmentManager.findFragmentByTag("ExportingTemplatesDialog")
                                    if ((existing as? ExportDialog) == null) {
                                        val count = pagerAdapter.itemCount
                                        val exportDialog = ExportDialog()
                                        exportDialog.arguments = Bundle().apply {
                                            // The dialog gets the page count under
                                            // TEMPLATES_COUNT, and it gets this fragment as target
                                            // with request code 1000, which onActivityResult
                                            // checks.
                                            putInt("TEMPLATES_COUNT", count)
                                        }
                                        exportDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog2)
                                        exportDialog.setTargetFragment(this, 1000)
                                        requireActivity().supportFragmentManager.beginTransaction()
                                                .add(exportDialog, "ExportingTemplatesDialog")
                                                .commit()
                                    }
                                }
                            }
                        }
                    }
                }

                viewModel.undoEvent -> {
                    liveData.value?.take()?.let {
                        fragment.apply {
                            // The page at the current position is removed from both the adapter
                            // list and viewModel.items.
                            val selectedPos = viewpager.currentItem
                            // viewModel.items and pagerAdapter.items are both indexed by page position,
                            // so they must hold the same templates in the same order for this
                            // removal to drop the matching entry from each.
                            pagerAdapter.items.removeAt(selectedPos)
                            pagerAdapter.notifyDataSetChanged()

                            viewModel.items.value?.removeAt(selectedPos)
                            // Reassigning the same list re-notifies observers. When undo empties
                            // it, the observer on viewModel.items navigates back.
                            viewModel.items.value = viewModel.items.value

                            // Counter and arrows are refreshed after the removal, because the page
                            // count has changed.
                            fragment.updatePageCounter()
                            fragment.updateNavigationArrows()
                        }
                    }
                }

                viewModel.dismissEvent -> {
                    liveData.value?.take()?.let {
                        // Only turns on isLoading; the payload value itself is not used.
                        fragment.viewModel.isLoading.value = true
                    }
                }

                viewModel.opacityEvent -> {
                    liveData.value?.take()?.let {

                        fragment.apply {
                            // Treats the payload as a Float; the cast throws on any other type.
                            val opacity = it as Float

                        }
                    }
                }

                viewModel.flipEvent -> {
                    liveData.value?.take()?.let {
                        fragment.apply {
                            // Turns off the loading state that dismissEvent turned on at the start
                            // of the export.
                            viewModel.isLoading.value = false
                            // The pages show again in place of the picture that covered them during export.
                            ivScreenshot.visibility = View.GONE
                            updatePageCounter()
                            // The success dialog below appears only when the payload equals true;
                            // any other payload, including false, ends the export with no dialog.
                            updateNavigationArrows()
                            // false comes from ExportErrorHandler, which already reported the error.
                            if (it == true) MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogCenter)
                                    .setTitle(getString(R.string.saving_success_title))
                                    .setMessage("Nice! Your template has been saved.\nUse #SampleApp so we can all share the love.")
                                    .setPositiveButton(getString(R.string.saving_success_accept_btn), SavedDialogClickListener(this))
                                    .show()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Moves the pager one page with a smooth scroll: direction 0 goes back and any other value
     * goes forward. A move that would leave 0 to itemCount - 1 is ignored; for example, pressing
     * forward on the last of 3 pages computes 3, which is not below 3.
     */
    class PageNavListener(val direction: Int, private val fragment: TemplatesFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (direction == 0) { // Left
                val vp = fragment.viewpager
                val pos = vp.currentItem - 1
                if (pos >= 0) fragment.viewpager.setCurrentItem(pos, true)
            } else { // Right
                val vp = fragment.viewpager
                val pos = vp.currentItem + 1
                if (pos < fragment.pagerAdapter.itemCount) fragment.viewpager.setCurrentItem(pos, true)
            }
        }
    }
}

/*
 * Robolectric tests drive the photo editor through its UI from start to finish. Each test stores a
 * gallery item with SaveSettingsOnSubscribe, starts EditActivity with that item's id, and waits on
 * the main looper until the SubscriptionFragment has a renderer. It then taps list cells and
 * buttons and moves seek bars. It checks three things: which panels are visible, the view model's
 * adjustments, and the filters in the preview renderer's FilterChain. Saves are read back through
 * LoadSettingsById and SettingsMapper, and every interaction helper idles the main looper after
 * acting so posted UI work has run before the next assertion.
 */
package app.edit.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.RectF
import android.media.MediaFormat
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.adjustments.SettingsMapper
import app.billing.SubscriptionManager
import app.binding.ViewIds
import app.effect.model.BorderlineFrame
import app.effect.model.CropEffect
import app.effect.model.DustEffect
import app.effect.model.DustType
import app.effect.model.EditAdjustments
import app.effect.model.EffectKind
import app.effect.model.EffectType
import app.effect.model.GalleryItem
import app.effect.model.LutAdjustment
import app.effect.model.HslTweak
import app.effect.model.LutPreset
import app.effect.model.PrismEffect
import app.effect.model.ShimmyEffect
import app.effect.model.TextOverlayEffect
import app.filter.vintage.FontType
import app.filter.vintage.SubtitleColor
import app.effect.model.TypedEffect
import app.effect.model.ValueEffect
import app.filter.vintage.BlurFilter
import app.filter.vintage.DustOverlayFilter
import app.filter.vintage.IntensityFilter
import app.filter.vintage.HslFilter
import app.filter.vintage.IntensityScaler
import app.filter.vintage.ParamsFilter
import app.image.render.PreviewRenderer
import app.overlay.persistence.LoadSettingsById
import app.overlay.persistence.SaveSettingsOnSubscribe
import app.render.model.base.ContrastFilter
import app.subscription.payments.PaymentsFragment
import app.ui.introduction.IntroLutFragment
import app.render.model.FilterChain
import app.utils.toEntityPreset
import com.android.billingclient.api.FakeBillingStore
import io.reactivex.Observable
import org.jalrovan.R
import org.jalrovan.presentation.ui.edit.EditActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class EditorScreenTest {

    /**
     * Each test gets a fresh directory, removed afterwards, so the fixed names photo.jpg and
     * video.mp4 never collide between tests.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Runs before each test so no purchase from an earlier test carries over; tests start as an
     * unpaid user, and only subscribe() changes that.
     */
    @Before
    fun unpaid() = FakeBillingStore.reset()

    /** Runs the main looper until done holds; the store and the save answer from Rx threads. */
    private fun until(done: () -> Boolean) {
        // Ten seconds is the whole budget; the loop stops as soon as done() holds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs what the Rx threads have posted to the main looper, and the short sleep
            // gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // done() is asked once more after the loop, so a timeout fails the test here instead of
        // letting it go on with stale state.
        assertTrue(done())
    }

    /** A photo (or a video) item stored as the gallery stores it. */
    private fun store(adjustments: EditAdjustments, photo: Boolean = true): GalleryItem {
        // Only the file name tells a photo from a video; the content is the same JPEG either way,
        // and the stop-motion test supplies its video track through ShadowMediaExtractor.
        val file = folder.newFile(if (photo) "photo.jpg" else "video.mp4")
        // The shimmy test's crop-ratio arithmetic assumes this 400 x 300 size.
        file.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The id "item-1" is what open passes to the editor and what the save test expects back in
        // the result intent.
        val item = GalleryItem("item-1", 1L, false, photo, Uri.fromFile(file).toString(), null, adjustments)
        // test() subscribes on this thread, so assertValue(true) requires the row to be written,
        // as exactly one value, before the editor is opened.
        Observable.create(SaveSettingsOnSubscribe(item.toEntityPreset())).test().assertValue(true)
        return item
    }

    /** Starts the editor on the item as the gallery does and waits for the item to load. */
    private fun open(item: GalleryItem): Pair<ActivityController<EditActivity>, SubscriptionFragment> {
        // "GALLERY_ITEM_ID" is also the extra key the finished editor puts in its result intent.
        val intent = Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java).putExtra("GALLERY_ITEM_ID", item.id)
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // once it returns.
        val controller = Robolectric.buildActivity(EditActivity::class.java, intent).setup()
        // The fragment is found with its class name as the tag; the cast throws if a different
        // fragment holds that tag.
        val fragment = controller.get().supportFragmentManager
            .findFragmentByTag(SubscriptionFragment::class.java.name) as SubscriptionFragment
        // The renderer appears only after the item has loaded off the main thread, so no test may
        // touch the preview before this wait.
        until { fragment.renderer != null }
        return controller to fragment
    }

    /**
     * Both casts throw if the renderer is not a PreviewRenderer or its filter is not a
     * FilterChain. The result is the chain's filters in order, and the prism test finds a nested
     * FilterChain among them.
     */
    private fun chain(fragment: SubscriptionFragment) = ((fragment.renderer as PreviewRenderer).filter as FilterChain).filters

    private fun cell(list: RecyclerView, position: Int): View {
        // Scrolling first makes the RecyclerView bind that position;
        // findViewHolderForAdapterPosition returns null for an unbound position, and the !! then
        // fails the test.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theItemOpensWithItsSavedAdjustmentsInTheListsAndThePreview() {
        // The arguments are the preset at strength 70, the tweak list, the dust and the effect
        // list; the first three are checked below after the item reopens.
        val item = store(EditAdjustments(
            LutAdjustment(LutPreset.FRESH, 70),
            mutableListOf(ValueEffect(EffectType.CLEAR_EDIT), ValueEffect(EffectType.EXPOSURE, 80)),
            DustEffect(DustType.DUST1),
            mutableListOf(TypedEffect(EffectKind.EMPTY))
        ))
        val (_, fragment) = open(item)
        val vm = fragment.viewModel
        val binding = fragment.binding

        assertEquals(listOf(LutPreset.FRESH), vm.lutFilters.filter { it.enabled }.map { it.type })
        assertEquals(70, vm.lutFilters.first { it.type == LutPreset.FRESH }.settings.strength)
        assertEquals(80, vm.tweakFilters.first { it.type == EffectType.EXPOSURE }.settings.strength)
        assertEquals(listOf(DustType.DUST1), vm.dustsFilters.filter { it.enabled }.map { it.type })
        // The chosen preset is drawn with its overlay, the others without.
        assertEquals(View.VISIBLE, cell(binding.rvLuts, 1).findViewById<View>(ViewIds.vgLutOverlay).visibility)
        assertEquals(View.GONE, cell(binding.rvLuts, 2).findViewById<View>(ViewIds.vgLutOverlay).visibility)

        val filters = chain(fragment)
        // The stored strength 70 reaches the chain as intensity 0.7, compared with zero tolerance.
        assertEquals(0.7f, filters.filterIsInstance<IntensityFilter>().single().intensity, 0f)
        assertEquals(1, filters.filterIsInstance<DustOverlayFilter>().size)
    }

    private fun slide(bar: SeekBar, progress: Int) {
        bar.progress = progress
        // The listener is called by hand with fromUser true so that handlers reacting only to user
        // drags respond too; assigning progress alone need not report a user change.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(view: View) {
        // performClick returns true only when a click listener is set, so tapping a view without a
        // handler fails here instead of passing silently.
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFreePresetAndATweakChangeTheEditAndThePreviewsChain() {
        val (_, fragment) = open(store(EditAdjustments()))
        val vm = fragment.viewModel
        val binding = fragment.binding

        // The first tap applies Vintage, the second opens its strength; cancel restores it.
        click(cell(binding.rvLuts, 2))
        click(cell(binding.rvLuts, 2))
        assertEquals(View.VISIBLE, binding.clIntensity.visibility)
        slide(binding.sbIntensity, 40)
        // Cancel discards the 40: the strength goes back to 100, its value right after the first
        // tap, and the chain's intensity goes back to 1.0.
        click(binding.ivIntensityCancel)
        assertEquals(100, vm.adjustments.lutAdjustments.strength)
        assertEquals(1f, chain(fragment).filterIsInstance<IntensityFilter>().single().intensity, 0f)
        // With Vintage already applied, a single tap now reopens its strength panel.
        click(cell(binding.rvLuts, 2))
        slide(binding.sbIntensity, 40)
        click(binding.ivIntensityApply)
        assertEquals(View.GONE, binding.clIntensity.visibility)

        click(binding.ivTweaksTab)
        // Position 1 of the tweak list is CONTRAST, as the assertions below confirm.
        click(cell(binding.rvTweaks, 1))
        slide(binding.sbIntensity, 30)
        click(binding.ivIntensityApply)

        assertEquals(LutPreset.VINTAGE, vm.adjustments.lutAdjustments.type)
        assertEquals(40, vm.adjustments.lutAdjustments.strength)
        assertEquals(30, vm.adjustments.tweakAdjustments.single { it.effectType == EffectType.CONTRAST }.strength)
        val filters = chain(fragment)
        // Apply keeps the 40, which reaches the chain as intensity 0.4.
        assertEquals(0.4f, filters.filterIsInstance<IntensityFilter>().single().intensity, 0f)
        // Contrast progress 30 is expected in ContrastFilter as 0.8, compared within 1e-6 because
        // it is a float result.
        assertEquals(0.8f, filters.filterIsInstance<ContrastFilter>().single().value, 1e-6f)
    }

    @Test
    fun lockedItemsShowTheirLockAndStayUnappliedForAnUnpaidUser() {
        val (controller, fragment) = open(store(EditAdjustments()))
        val vm = fragment.viewModel
        val binding = fragment.binding

        click(binding.ivDustTab)
        // Dust position 1 is free, so its trial message is hidden; position 3 shows it.
        assertEquals(View.GONE, cell(binding.rvDust, 1).findViewById<View>(ViewIds.tvFreeTrialMsg).visibility)
        val locked = cell(binding.rvDust, 3)
        assertEquals(View.VISIBLE, locked.findViewById<View>(ViewIds.tvFreeTrialMsg).visibility)
        click(locked)
        // Tapping the locked dust applies nothing, so the dust stays EMPTY.
        assertEquals(DustType.EMPTY, vm.adjustments.dustAdjustments.dustType)
        // The paywall opens over the editor instead.
        val fragments = controller.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag(PaymentsFragment::class.java.name) != null)
        // popBackStackImmediate returns true only when a transaction was on the back stack, which
        // proves the paywall was added there; popping it lets the next taps reach the editor.
        assertTrue(fragments.popBackStackImmediate())

        // Presets show the lock only where they are locked: Vintage 2, not Fresh.
        click(binding.ivLutsTab)
        assertEquals(View.GONE, cell(binding.rvLuts, 1).findViewById<View>(ViewIds.ivLockIcon).visibility)
        assertEquals(View.VISIBLE, cell(binding.rvLuts, 3).findViewById<View>(ViewIds.ivLockIcon).visibility)
        // Cocoa opens its offer instead; following the account unlocks it.
        click(cell(binding.rvLuts, 8))
        // The tap leaves no preset applied, and IntroLutFragment, found by its class name, is
        // shown instead.
        assertEquals(LutPreset.EMPTY, vm.adjustments.lutAdjustments.type)
        val offer = controller.get().supportFragmentManager.findFragmentByTag(IntroLutFragment::class.java.name)!!
        click(offer.requireView().findViewById(ViewIds.tvOkBtn))
        // After tvOkBtn, the same cell applies Cocoa on the next tap.
        click(cell(binding.rvLuts, 8))
        assertEquals(LutPreset.COCOA, vm.adjustments.lutAdjustments.type)
    }

    @Test
    fun savingStoresTheRowAndANewThumbnailAndReturnsTheItemsId() {
        val item = store(EditAdjustments())
        val (controller, fragment) = open(item)
        // Free items may be saved without a subscription.
        assertEquals(View.VISIBLE, fragment.binding.ivSave.visibility)
        // Position 1 applies Fresh, which the stored row must hold at the end.
        click(cell(fragment.binding.rvLuts, 1))

        // With the photo gone from storage the save fails: the error shows and saving can be tried again.
        val photo = File(Uri.parse(item.galleryUriPath).path!!)
        // Renaming keeps the file, so it can be put back at the same path for the second save.
        val away = File(photo.path + ".away")
        photo.renameTo(away)
        click(fragment.binding.ivSave)
        // The failure shows only as the default error toast, which is posted from an Rx thread,
        // hence the wait.
        until { ShadowToast.getTextOfLatestToast() == fragment.getString(R.string.default_error) }
        // One more idle lets work posted after the toast finish before the save button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding.ivSave.visibility)
        away.renameTo(photo)

        click(fragment.binding.ivSave)
        val activity = controller.get()
        // The activity finishes only after the save has completed.
        until { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the id the item was stored with, so the caller can find the updated
        // row.
        assertEquals(item.id, shadowOf(activity).resultIntent.getStringExtra("GALLERY_ITEM_ID"))
        val saved = Observable.create(LoadSettingsById(item.id)).map(SettingsMapper).blockingFirst()
        assertEquals(LutPreset.FRESH, saved.adjustments.lutsAdjustments.type)
        // A successful save writes a thumbnail file and records a path to it, which must be
        // non-null here.
        assertTrue(File(saved.thumbnailPath!!).isFile)
    }

    /** Saves as the save button does and returns the stored item. */
    private fun save(controller: ActivityController<EditActivity>, fragment: SubscriptionFragment): GalleryItem {
        // This fails if the save button is hidden; the tests that save locked effects call
        // subscribe() first.
        assertEquals(View.VISIBLE, fragment.binding.ivSave.visibility)
        click(fragment.binding.ivSave)
        // Waiting on isFinishing ensures the save completed before the row is read back.
        until { controller.get().isFinishing }
        // The row is read by the view model's item id, so it is the item the editor edited.
        return Observable.create(LoadSettingsById(fragment.viewModel.item.id)).map(SettingsMapper).blockingFirst()
    }

    /** Completes a purchase through the store stand-in's test hook, as the paywall tests do. */
    private fun subscribe() {
        // The subscription state is queried first, and the idle lets the query's callback run
        // before the purchase starts.
        SubscriptionManager.checkSubscribed {}
        shadowOf(Looper.getMainLooper()).idle()
        // completeNextPurchase makes the next launched purchase succeed in FakeBillingStore.
        FakeBillingStore.completeNextPurchase()
        // The purchase is launched from a separate plain Activity built just for this call, not
        // from the editor.
        SubscriptionManager.launchPurchase(true, false, Robolectric.buildActivity(Activity::class.java).setup().get(), {}, {})
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun effect(fragment: SubscriptionFragment, kind: EffectKind) {
        click(fragment.binding.ivEffectsTab)
        // indexOfFirst yields -1 when the kind is missing from effectFilters; cell then finds no
        // holder and the test fails.
        click(cell(fragment.binding.rvEffects, fragment.viewModel.effectFilters.indexOfFirst { it.type == kind }))
    }

    @Test
    fun framesSlidersChangeTheFrameAndApplyKeepsIt() {
        // The purchase completes before the editor opens, so the screen starts out subscribed.
        subscribe()
        val (controller, fragment) = open(store(EditAdjustments()))
        val frames = fragment.binding.framesLayout
        effect(fragment, EffectKind.FRAME)
        // Borderline, after DONE.
        click(cell(fragment.binding.rvEffectPresets, 4))
        assertEquals(View.VISIBLE, fragment.binding.clFrames.visibility)
        assertEquals(View.VISIBLE, frames.sbLevel2.visibility)
        slide(frames.sbLevel2, 50)
        // Level 50 on sbLevel2 is shown as "0.13" in tvLevel3, while the frame's thickness becomes
        // 0.5.
        assertEquals("0.13", frames.tvLevel3.text.toString())
        // Tapping ivCrop7 closes the frames panel, and the thickness stays as set.
        click(frames.ivCrop7)

        assertEquals(View.GONE, fragment.binding.clFrames.visibility)
        // DONE closes the list of frames.
        click(cell(fragment.binding.rvEffectPresets, 0))
        assertEquals(View.GONE, fragment.binding.rvEffectPresets.visibility)
        val frame = fragment.viewModel.adjustments.effectAdjustments.filterIsInstance<BorderlineFrame>().single()
        assertEquals(0.5f, frame.thickness, 1e-6f)
        // The thickness survives saving and loading unchanged.
        assertEquals(0.5f, save(controller, fragment).adjustments.effectsAdjustments.filterIsInstance<BorderlineFrame>().single().thickness, 1e-6f)
    }

    @Test
    fun shimmyDirectionsAndSlidersChangeTheShimmyAndItsCropTabCrops() {
        val (_, fragment) = open(store(EditAdjustments()))
        val shimmy = fragment.binding.shimmyLayout
        effect(fragment, EffectKind.SHIMMY)
        // The first shimmy, after Back.
        click(cell(fragment.binding.rvEffectOptions, 1))
        assertEquals(View.VISIBLE, fragment.binding.clShimmy.visibility)
        // After ivShimmyRotate9, the assertion below expects the shimmy's count to be 5.
        click(shimmy.ivShimmyRotate9)
        slide(shimmy.sbAmount, 30)
        slide(shimmy.sbSoftness, 2)
        slide(shimmy.sbSpeed, 70)
        val effect = fragment.viewModel.adjustments.effectAdjustments.filterIsInstance<ShimmyEffect>().single()
        // Values are compared as rounded percentages so float error cannot fail them: amount 0.3
        // gives 30, the softness bar at 2 gives softness 1.0 and so 100, and speed 70 gives
        // frequency 0.7 and so 70.
        assertEquals(listOf(5, 30, 100, 70), listOf(effect.count, (effect.amount * 100).roundToInt(), (effect.softness * 100).roundToInt(), (effect.frequency * 100).roundToInt()))
        assertEquals(30, shimmy.sbAmount.progress)

        // The crop tab: 16:9 and apply crop to that ratio of the picture (400 x 300).
        click(shimmy.tvCropSettings)
        assertEquals(View.VISIBLE, fragment.binding.cropImageView.visibility)
        click(shimmy.ivRatio16x9)
        click(shimmy.btnReset)
        // After btnReset the crop is stored among the tweak adjustments, not the effects.
        val crop = fragment.viewModel.adjustments.tweakAdjustments.filterIsInstance<CropEffect>().single()
        // The crop points are fractions of the picture, so each side is turned into pixels before
        // the ratio is taken; for example, a crop spanning all 400 px needs 225 of the 300 px, a
        // height fraction of 0.75, to make 16:9.
        assertEquals(16f / 9f, (crop.endPoint.x - crop.startPoint.x) * 400 / ((crop.endPoint.y - crop.startPoint.y) * 300), 0.01f)
        // mboundView6 stays visible after the crop is applied.
        assertEquals(View.VISIBLE, shimmy.mboundView6.visibility)

        click(shimmy.btnReload)
        assertEquals(View.GONE, fragment.binding.clShimmy.visibility)
        // btnReload closes the shimmy panel and keeps the count of 5 that was set before the crop.
        assertEquals(5, fragment.viewModel.adjustments.effectAdjustments.filterIsInstance<ShimmyEffect>().single().count)
    }

    @Test
    fun prismSlidersShiftTheColoursAndBlurInTheChain() {
        val (_, fragment) = open(store(EditAdjustments()))
        val prism = fragment.binding.prismLayout
        effect(fragment, EffectKind.PRISM)
        // Unlike frames and shimmy, the prism's panel is open right after its effect cell is
        // tapped, with no second cell to choose.
        assertEquals(View.VISIBLE, fragment.binding.clPrism.visibility)
        // The strength panel does not open under the prism's.
        assertEquals(View.GONE, fragment.binding.clIntensity.visibility)
        // Blur 80, Shift 30.
        slide(prism.seekBarFirst, 80)
        slide(prism.seekBarSecond, 30)
        assertEquals("40.00", prism.tvFirst.text.toString())
        assertEquals("-20.00", prism.tvThird.text.toString())
        // single() requires exactly one nested FilterChain, the prism's passes.
        val passes = chain(fragment).filterIsInstance<FilterChain>().single().filters
        // Shift 30 appears as the ParamsFilter's first value 0.3, followed by 0.5; only the first
        // two values are compared.
        assertEquals(listOf(0.3f, 0.5f), passes.filterIsInstance<ParamsFilter>().single().paramValues.take(2))
        // Blur 80 gives a blur radius of 16.
        assertEquals(16f, passes.filterIsInstance<BlurFilter>().single().blurRadius, 1e-5f)
        click(prism.ivSecond)
        assertEquals(View.GONE, fragment.binding.clPrism.visibility)
        // Closing with ivSecond stores the blur bar's 80 as a spread of 0.8.
        assertEquals(0.8f, fragment.viewModel.adjustments.effectAdjustments.filterIsInstance<PrismEffect>().single().spread, 1e-6f)
    }

    @Test
    fun stopMotionSlidersSetTheStepAndSpeedOfAVideosPreview() {
        // The video's frame rate, as its file reports it.
        DataSource.setFileDescriptorTransform { _, _ -> "video" }
        // The frame rate 24 is what the scaler's defaultValue must show later.
        val format = MediaFormat.createVideoFormat("video/avc", 400, 300).apply { setInteger(MediaFormat.KEY_FRAME_RATE, 24) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("video"), format, ByteArray(0))
        // photo = false stores the file as video.mp4 and passes false for the item's photo flag.
        val (_, fragment) = open(store(EditAdjustments(), photo = false))
        effect(fragment, EffectKind.STOP_MOTION)
        assertEquals(View.VISIBLE, fragment.binding.clStopMotion.visibility)
        slide(fragment.binding.sbStopMotionSpeed, 500)
        slide(fragment.binding.sbStopMotionStep, 1000)
        assertEquals("5.50", fragment.binding.tvStopMotionSpeed.text.toString())
        val scaler = chain(fragment).filterIsInstance<IntensityScaler>().single()
        // The three scaler fields come from two sources: 5.5 and 0.2 from the two bars, and 24
        // from the file's frame rate.
        assertEquals(listOf(5.5f, 0.2f, 24f), listOf(scaler.maxValue, scaler.scale, scaler.defaultValue))
        // The preview holds each frame for threshold x duration.
        assertEquals(1.1f, (fragment.renderer as PreviewRenderer).intensity, 1e-5f)
        click(fragment.binding.ivStopMotionApply)
        assertEquals(View.GONE, fragment.binding.clStopMotion.visibility)
    }

    @Test
    fun hslSelectorsPickTheRangeTheSlidersChange() {
        val (_, fragment) = open(store(EditAdjustments()))
        val binding = fragment.binding
        click(binding.ivTweaksTab)
        click(cell(binding.rvTweaks, fragment.viewModel.tweakFilters.indexOfFirst { it.type == EffectType.HSL }))
        assertEquals(View.VISIBLE, binding.clHsl.visibility)
        click(binding.ivHslColor3)
        // Only the chosen swatch gets a drawable, and the other three have none.
        assertEquals(listOf(false, false, true, false), listOf(binding.ivHslColor1, binding.ivHslColor2, binding.ivHslColor3, binding.ivHslColor4).map { it.drawable != null })
        slide(binding.sbHslHue, 80)
        slide(binding.sbHslLuminance, 20)
        assertEquals("3.6", binding.tvHslHue.text.toString())
        val hsl = chain(fragment).filterIsInstance<HslFilter>().single()
        // The third swatch maps to ORANGE in the filter; saturation was not touched and sits at
        // 50, between the moved hue 80 and luminance 20.
        assertEquals(Triple(80f, 50f, 20f), hsl.hslValues[HslFilter.HslColor.ORANGE])
        click(binding.ivHslApply)
        assertEquals(View.GONE, binding.clHsl.visibility)
        val item = fragment.viewModel.adjustments.tweakAdjustments.filterIsInstance<HslTweak>().single().hslItems[2]
        // hslItems index 2 is the swatch picked with ivHslColor3, and it keeps the integers 80, 50
        // and 20.
        assertEquals(listOf(80, 50, 20), listOf(item.hueIntensity, item.saturationIntensity, item.luminanceIntensity))
    }

    @Test
    fun theCropToolsRatioAndFrameBecomeTheAppliedCrop() {
        val (_, fragment) = open(store(EditAdjustments()))
        val binding = fragment.binding
        click(binding.ivTweaksTab)
        click(cell(binding.rvTweaks, fragment.viewModel.tweakFilters.indexOfFirst { it.type == EffectType.CROP }))
        val view = binding.cropImageView
        assertEquals(View.VISIBLE, view.visibility)
        // The crop view itself is shown, but clCropImage stays hidden.
        assertEquals(View.GONE, binding.clCropImage.visibility)
        click(binding.ivRatio4x5)
        // 4:5 is a ratio of 0.8, width over height.
        assertEquals(0.8f, view.ratio, 1e-6f)
        // Drag the frame 20 px to the right.
        val x = view.width / 2f
        val y = view.height / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to x + 20, MotionEvent.ACTION_UP to x + 20)) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state, and
            // both times are 0 here.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, y, 0))
        }
        // A copy is taken so that later changes to cropRect cannot alter the values compared
        // below.
        val chosen = RectF(view.cropRect)
        click(binding.ivIntensityApply)

        val crop = fragment.viewModel.adjustments.tweakAdjustments.filterIsInstance<CropEffect>().single()
        // The applied crop's points equal the frame's sides exactly, with no rescaling.
        assertEquals(listOf(chosen.left, chosen.top, chosen.right, chosen.bottom), listOf(crop.startPoint.x, crop.startPoint.y, crop.endPoint.x, crop.endPoint.y))
        // A left side above 0 shows the frame no longer starts at the picture's left edge.
        assertTrue(chosen.left > 0f)
        // The preview now shows the crop, 4:5: its chain holds the region at once, and the input is
        // cut to it.
        val preview = fragment.renderer!!.getView().layoutParams
        // The preview view's size now has the crop's 4:5 ratio, within 0.02 to allow for
        // whole-pixel sizes.
        assertEquals(0.8f, preview.width.toFloat() / preview.height, 0.02f)
        val region = (fragment.renderer as PreviewRenderer).region!!
        assertTrue(chain(fragment).contains(region))
        // The region is flipped vertically while left and right are copied: a crop from top 0.2 to
        // bottom 0.7 becomes a region with top 0.3 and bottom 0.8.
        assertEquals(listOf(chosen.left, 1 - chosen.bottom, chosen.right, 1 - chosen.top), listOf(region.left, region.top, region.right, region.bottom))
    }

    @Test
    fun subtitlesTextFontColourAndSizeShowOverThePreviewAndAreSaved() {
        // As in the frames test, the purchase completes before the editor opens.
        subscribe()
        val (controller, fragment) = open(store(EditAdjustments()))
        val binding = fragment.binding
        effect(fragment, EffectKind.SUBTITLES)
        assertEquals(View.VISIBLE, binding.clSubtitles.visibility)
        val input = typeSubtitles(fragment, "Hello")
        click(binding.tvStyleTab)
        assertEquals(View.VISIBLE, binding.tvColor3.visibility)
        click(binding.tvColor3)
        // The saved effect below expects COLOR_2 and FONT_3 after these colour and style taps.
        click(binding.ivStyle2)
        click(binding.tvFontTab)
        slide(binding.sbFontSize, 50)
        // Size 50 is labelled "75.00", yet the stored size stays 50.
        assertEquals("75.00", binding.tvFontSizeValue.text.toString())
        assertEquals("Hello", binding.tvSubtitles.text.toString())
        assertEquals(View.VISIBLE, binding.tvSubtitles.visibility)
        click(binding.ivSubtitlesApply)
        assertEquals(View.GONE, binding.clSubtitles.visibility)
        assertSubtitlesInputClosed(input)

        val text = save(controller, fragment).adjustments.effectsAdjustments.filterIsInstance<TextOverlayEffect>().single()
        // All four fields are compared in one list, so a mismatch shows every value at once.
        assertEquals(listOf("Hello", FontType.FONT_3, SubtitleColor.COLOR_2, 50f), listOf(text.text, text.fontType, text.fontColor, text.size))
    }

    /** Taps the subtitles over the preview, which opens their text with the keyboard, and types. */
    private fun typeSubtitles(fragment: SubscriptionFragment, text: String): EditText {
        click(fragment.binding.tvSubtitles)
        val input = fragment.requireView().findViewById<EditText>(ViewIds.etSubtitles)
        assertEquals(View.VISIBLE, input.visibility)
        // setText changes the text directly, without key events from the keyboard.
        input.setText(text)
        return input
    }

    private fun assertSubtitlesInputClosed(input: EditText) {
        assertEquals(View.GONE, input.visibility)
        val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both the box and the soft keyboard must be closed, and the keyboard state is read from
        // the shadow of InputMethodManager.
        assertTrue(!shadowOf(keyboard).isSoftInputVisible)
    }

    @Test
    fun cancelRestoresTheValuesBeforeThePanelOpened() {
        val (_, fragment) = open(store(EditAdjustments()))
        val binding = fragment.binding
        val vm = fragment.viewModel
        effect(fragment, EffectKind.SHIMMY)
        click(cell(binding.rvEffectOptions, 1))
        // Tapping btnApplyAll here closes the panel and leaves no ShimmyEffect, the state from
        // before the panel opened.
        click(binding.shimmyLayout.btnApplyAll)
        assertEquals(View.GONE, binding.clShimmy.visibility)
        assertTrue(vm.adjustments.effectAdjustments.none { it is ShimmyEffect })

        // The subtitles' text box closes with the cancelled panel too.
        effect(fragment, EffectKind.SUBTITLES)
        val input = typeSubtitles(fragment, "Dropped")
        click(binding.ivSubtitlesCancel)
        assertEquals(View.GONE, binding.clSubtitles.visibility)
        assertSubtitlesInputClosed(input)
    }

    @Test
    fun aLongPressShowsTheOriginalAndTheReleaseTheEditAgain() {
        val (_, fragment) = open(store(EditAdjustments(LutAdjustment(LutPreset.FRESH, 70))))
        val preview = fragment.requireView().findViewById<View>(ViewIds.vgPreview)
        // performLongClick returns true only when a long-click listener handled it; while it is
        // held, the chain has no IntensityFilter, so the preset is left out.
        assertTrue(preview.performLongClick())
        assertTrue(chain(fragment).none { it is IntensityFilter })
        // Only the ACTION_UP ends the comparison, and the chain then gets the preset back at 0.7.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(0.7f, chain(fragment).filterIsInstance<IntensityFilter>().single().intensity, 0f)
    }
}

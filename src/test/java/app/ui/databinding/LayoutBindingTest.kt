/*
 * Checks the data-binding layer. Each layout must inflate through the generated mapper to the
 * expected binding class, contain every view that class looks up by id, and accept the viewModel
 * variable. All inflation goes through one inflater themed with AppTheme. Two more tests bind real
 * view models, for payments and for the gallery, then execute pending bindings and read back
 * texts, colours and enabled states. They also click views to check that the handlers write back
 * into the model.
 */
package app.ui.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.effect.model.EditAdjustments
import app.effect.model.GalleryItem
import app.effect.model.LutAdjustment
import app.effect.model.LutPreset
import app.export.task.GalleryViewModel
import app.subscription.payments.PaymentsViewModel
import app.ui.base.NameViewModel
import org.jalrovan.BR
import org.jalrovan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /**
     * Wraps the application in AppTheme so attributes the layouts take from the theme resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Inflates with no parent and without attaching, so the root stands alone. A binding of a
     * class other than T fails with a ClassCastException where the result is used.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    /** Every view the binding class looks up by id is in its layout. */
    private fun assertIdsPresent(binding: ViewDataBinding) {
        // Finds the generated id map through reflection: static fields of type SparseIntArray.
        // Exactly one is required, so a class with none or with two fails instead of being
        // skipped.
        val idMaps = binding.javaClass.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == SparseIntArray::class.java }
        assertEquals(1, idMaps.size)
        // The field is static, so it is read with a null receiver.
        val ids = idMaps[0].get(null) as SparseIntArray
        for (i in 0 until ids.size()) {
            // The keys are view ids; the failure message names the binding class and the missing
            // id.
            assertNotNull("${binding.javaClass.simpleName}: ${ids.keyAt(i)}", binding.root.findViewById<View>(ids.keyAt(i)))
        }
    }

    @Test
    fun eachLayoutInflatesThroughTheMapperToItsBinding() {
        // Each layout is paired with the exact runtime class its binding must have; a subclass
        // would fail the assertEquals below.
        val bindings = mapOf(
            R.layout.activity_edit to PlaceholderBindingImpl::class.java,
            R.layout.activity_main to MainNavigationBindingImpl::class.java,
            R.layout.fragment_empty to FragmentEditTextBinding::class.java,
            R.layout.fragment_help to HelpScreenLayoutBindingImpl::class.java,
            R.layout.fragment_introduction to SlideshowNoContentBinding::class.java,
            R.layout.fragment_introduction_feature to PhotoOkDialogBinding::class.java,
            R.layout.fragment_introduction_frames to VideoOfferBinding::class.java,
            R.layout.fragment_introduction_lut to PhotoOfferBinding::class.java,
            R.layout.fragment_introduction_scroll to ScrollOfferBinding::class.java,
            R.layout.fragment_limited_offer to OfferItemBindingImpl::class.java,
            R.layout.fragment_settings to AboutFragmentBinding::class.java,
            R.layout.fragment_shop to PhotosDialogBinding::class.java
        )
        for ((layout, type) in bindings) {
            val binding = inflate<ViewDataBinding>(layout)
            assertEquals(type, binding.javaClass)
            // getBinding on the root returns the same instance, so the binding is tagged on its
            // root view.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            assertIdsPresent(binding)
            assertTrue(binding.setVariable(BR.viewModel, NameViewModel()))
            // Every binding here refuses variable id 2 and returns false rather than throwing.
            assertFalse(binding.setVariable(2, NameViewModel()))
            binding.executePendingBindings()
            // After executePendingBindings, no dirty flags remain.
            assertFalse(binding.hasPendingBindings())
        }
    }

    @Test
    fun paywallShowsTheModelsPricesAndPassesTheChoicesBack() {
        // The activity serves as lifecycle owner for the LiveData expressions and as the context
        // for resolving colours.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = inflate<PaymentScreenBinding>(R.layout.fragment_payments)
        assertEquals(PaymentScreenBindingImpl::class.java, binding.javaClass)
        assertIdsPresent(binding)
        // The monthly and yearly prices are LiveData, while the yearly label and trial text are
        // plain strings read when the plan changes.
        val vm = PaymentsViewModel().apply {
            videosMonthlyPrice.value = "4.99 USD/month"
            videosYearlyPrice.value = "29.99 USD/year"
            videosYearlyLabel = "29.99 USD/year"
            videosYearlyTrial = "Get a 1 month free trial, then pay"
        }
        // Binding expressions only observe LiveData once a lifecycle owner is set.
        binding.lifecycleOwner = activity
        binding.setVariable(BR.viewModel, vm)
        binding.executePendingBindings()
        val root = binding.root
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        fun color(id: Int) = root.findViewById<TextView>(id).currentTextColor
        assertEquals("4.99 USD/month", text(R.id.tvMonthlyBtn))
        assertEquals("29.99 USD/year", text(R.id.tvYearlyBtn))
        // Before any click the monthly plan is active, and this trial text comes from the
        // binding's default, not from the model.
        assertEquals("Start your 7-day free trial", text(R.id.tvAddText1))
        val white = ContextCompat.getColor(activity, R.color.white)
        val red = ContextCompat.getColor(activity, R.color.colorAccentRed3)
        // The active plan's button is white and the other is red; monthly starts active.
        assertEquals(listOf(white, red), listOf(color(R.id.tvMonthlyBtn), color(R.id.tvYearlyBtn)))

        // The yearly plan: its label and trial text, and the buttons swap their looks.
        root.findViewById<View>(R.id.tvYearlyBtn).performClick()
        binding.executePendingBindings()
        // The click wrote into the model as well as the views: monthlyPlan is now false.
        assertEquals(false, vm.monthlyPlan.value)
        // priceText takes videosYearlyLabel.
        assertEquals("29.99 USD/year", vm.priceText.value)
        assertEquals("Get a 1 month free trial, then pay", text(R.id.tvAddText1))
        assertEquals(listOf(red, white), listOf(color(R.id.tvMonthlyBtn), color(R.id.tvYearlyBtn)))

        root.findViewById<View>(R.id.tvStartTrialBtn).performClick()
        // take() hands out the event's content; the start button posts this pair for the yearly
        // plan.
        assertEquals(Pair(false, false), vm.billingStatus.value!!.take())
        root.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        // The privacy link is not started directly; it is posted as a purchaseIntent event for the
        // screen to start.
        val link = vm.purchaseIntent.value!!.take()!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://www.shop.example/pages/privacy-policy"), link.data)
        root.findViewById<View>(R.id.ivCloseBtn).performClick()
        // Closing posts a purchaseCompleted event, even though nothing was bought.
        assertNotNull(vm.purchaseCompleted.value!!.take())
    }

    @Test
    fun galleryButtonsFollowTheSelection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = inflate<GalleryBinding>(R.layout.fragment_presets)
        assertIdsPresent(binding)
        // Only item a carries a LUT preset; the two items also differ in the third flag.
        val edited = GalleryItem("a", 0L, true, true, "file:///a.jpg", null, EditAdjustments(LutAdjustment(LutPreset.FRESH)))
        val plain = GalleryItem("b", 0L, false, true, "file:///b.jpg", null, EditAdjustments())
        val vm = GalleryViewModel().apply { items.value = mutableListOf(edited, plain) }
        binding.setVariable(BR.viewModel, vm)
        binding.lifecycleOwner = activity
        binding.executePendingBindings()
        // Reads the five buttons' enabled states. By the expectations below, the order is copy,
        // edit, paste, remove, save.
        fun enabled() = with(binding) { listOf(imageView1, imageView2, imageView3, imageView4, imageView5).map { it.isEnabled } }

        // One edited photo: copy, edit, remove and save; nothing copied to paste yet.
        assertEquals(listOf(true, true, false, true, true), enabled())
        // A deep copy of a's adjustments goes into currentFolder, which makes paste available and
        // keeps later edits to a from reaching it.
        vm.currentFolder.value = edited.adjustments.deepCopy()
        edited.isSelected = false
        plain.isSelected = true
        // isSelected is a plain property, so the model must recompute before the buttons change.
        vm.refresh()
        binding.executePendingBindings()
        // One unedited photo: nothing to copy or save, the copied edits can be pasted.
        assertEquals(listOf(false, true, true, true, false), enabled())
    }
}

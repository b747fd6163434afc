/*
 * One-time layout callback that runs once the editor's root view has been laid out. It syncs the
 * undo flag with crop availability, resets the session when crop is off, resizes the preview, and
 * then makes the fragment redo its crop state.
 */
package app.edit.main

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds

class LayoutReadyListener(
    val fragment: SubscriptionFragment,
    val isCropEnabled: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val constraintLayout = fragment.requireView().findViewById<ConstraintLayout>(ViewIds.vgRoot)
        // Removing itself right away makes this run once; left registered, it would fire on every
        // layout pass and keep resetting the session and preview size.
        constraintLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        fragment.viewModel.canUndo.value = isCropEnabled
        if (!isCropEnabled) {
            // With crop disabled, the session becomes an EmptyTweak, for which every Tweak query
            // answers false or null.
            fragment.viewModel.session.value = EmptyTweak()
        }

        val vgPreview = fragment.requireView().findViewById<FrameLayout>(ViewIds.vgPreview)
        // The layout params are taken from the preview, changed in place, and then assigned back
        // so the new size takes effect.
        val params = fragment.requireView().findViewById<FrameLayout>(ViewIds.vgPreview).layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = 0

        vgPreview.layoutParams = params

        // Cleared before applyCropState so the flag reads false while that call runs against the
        // new preview size.
        fragment.viewModel.cropState.isMaxPreviewCalculated = false
        fragment.applyCropState()
        // The shimmy control is enabled only when isShimmy.value is not true.
        val isShimmy = fragment.viewModel.isShimmy.value == true
        fragment.setShimmyEnabled(!isShimmy)
    }
}

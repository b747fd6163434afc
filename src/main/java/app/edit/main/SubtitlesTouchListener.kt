/*
 * Restores the preview after a long press ends. Each touch is passed to the view's own handling,
 * so its long-press listener still fires. The work runs only on ACTION_UP while the shared
 * isLongClick flag is set, and the flag is cleared afterwards. Because it returns false, the event
 * is never reported as consumed here.
 */
package app.edit.main

import android.view.MotionEvent
import android.view.View
import app.binding.ViewIds
import app.effect.model.EffectKind
import app.effect.model.TextOverlayEffect
import kotlin.jvm.internal.Ref
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView

class SubtitlesTouchListener(
    val fragment: SubscriptionFragment,
    val isLongClick: Ref.BooleanRef
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Forwarding first lets the view itself detect the long press that ResetLongClickListener
        // marks.
        v.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP && isLongClick.element) {
            fragment.hideSubtitles()

            val viewSession = fragment.viewModel.currentVideoSettings()
            if (viewSession != null) {
                // Strength becomes the product of duration and threshold, so a duration of 10 with
                // a threshold of 0.5 gives 5.
                val totalDuration = viewSession.duration * viewSession.threshold
                fragment.setStrength(totalDuration)
            }

            val currentTypedFilter = fragment.viewModel.effectFilters.find { filter ->
                filter.type == EffectKind.SUBTITLES
            }

            // Visibility goes as follows: no SUBTITLES effect means hidden. With one, the text is
            // shown when hasSubtitles is true. Otherwise it is hidden only when a current session
            // exists and is not a subtitles tweak; a null session shows it.
            val subtitles = currentTypedFilter?.settings as? TextOverlayEffect
            if (subtitles == null) {
                val textView = fragment.requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles)
                textView.visibility = View.GONE
            } else {
                if (fragment.viewModel.hasSubtitles()) {
                    val textView = fragment.requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles)
                    textView.visibility = View.VISIBLE
                } else {
                    val viewSession = fragment.viewModel.currentSession()
                    if (viewSession != null && !viewSession.isSubtitles()) {
                        val textView = fragment.requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles)
                        textView.visibility = View.GONE
                    } else {
                        val textView = fragment.requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles)
                        textView.visibility = View.VISIBLE
                    }
                }
            }

            // Clearing the flag keeps later ordinary taps from repeating this restore.
            isLongClick.element = false
        }

        return false
    }
}

/*
 * Keeps the subtitle preview and the current text effect in step with typed input. Only
 * onTextChanged does anything. Empty or null input turns into the "Tap to edit" placeholder, which
 * is both shown and stored.
 */
package app.edit.main

import android.text.Editable
import android.text.TextWatcher
import app.binding.ViewIds
import org.jalrovan.gpu_video.gpu.egl.filter_custom.SubtitlesTextView

class SubtitleTextWatcher(val fragment: SubscriptionFragment) : TextWatcher {

    @Override
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @Override
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val inputs = if (s.isNullOrEmpty()) {
            "Tap to edit"
        } else {
            s.toString()
        }

        fragment.requireView().findViewById<SubtitlesTextView>(ViewIds.tvSubtitles).apply {
            text = inputs
        }

        // If there are no current text adjustments, only the on-screen view is updated.
        fragment.viewModel.currentTextAdjustments()?.apply {
            this.text = inputs
        }

    }

    @Override
    override fun afterTextChanged(s: Editable?) {
    }
}

package app.edit.main

import androidx.lifecycle.Observer

// Combines the two loading flags: isLoading stays true while either of them is set.
class LoadingStateObserver(val kind: Int, val owner: Any) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        when (kind) {
            // kind 0 receives the image-loading flag. Loading stays true unless isEffectLoading is
            // exactly false, so a null effect flag counts as loading.
            0 -> {
                val editor = owner as EditorViewModel
                editor.isLoading.value = if (editor.isEffectLoading.value != false) true else value
            }
            1 -> {
                val editor = owner as EditorViewModel
                // kind 1 receives the effect-loading flag. A null value counts as not loading, and
                // the result falls back to isImageLoading.
                editor.isLoading.value = if (value != true) editor.isImageLoading.value else true
            }
            else -> throw NullPointerException()
        }
    }
}

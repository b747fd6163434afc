package app.edit.main

import android.widget.SeekBar
import androidx.databinding.adapters.SeekBarBindingAdapter
import app.effect.model.EffectType
import app.utils.emitUnit

// One listener class serves all editor seek bars; kind selects the value that is adjusted.
class EditorSeekBarListener(val kind: Int, val owner: Any) : SeekBarBindingAdapter.OnProgressChanged {

    /**
     * kind selects which effect field the progress is written to. Any kind outside 0..27 throws
     * NullPointerException. Every branch writes only when fromUser is true, so setProgress() from
     * code never writes back into an effect.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> if (fromUser) {
                // owner must be an EditorViewModel for every kind, or the cast throws
                // ClassCastException.
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    when (session) {
                        is FilterTweak -> session.adjustments.strength = progress
                        is CropTweak -> session.adjustments.strength = progress
                        is ToneTweak -> session.adjustments.strength = progress
                        is AdjustmentTweak -> session.adjustments.strength = progress
                    }
                    // Assigning session its own value notifies its observers, because the effect
                    // was changed in place and the value object is still the same.
                    editor.session.value = editor.session.value
                    editor.applySession(session)
                    // refreshEvent fires only for LUT sessions and for tweak sessions whose type
                    // is not GRAIN; applySession announces grain, dust and effect changes itself.
                    if (session !is ToneTweak) {
                        // For a LUT session effectType is null, and null passes the GRAIN check
                        // below.
                        val effectType = (session as? CropTweak)?.adjustments?.effectType
                        if (effectType != EffectType.GRAIN && session !is AdjustmentTweak) {
                            editor.refreshEvent.emitUnit()
                        }
                    }
                }
            }
            // From kind 1 on, branches write one field and refresh the session, which re-publishes
            // it, applies it and announces the change.
            1 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // Most fields store progress / 100, so progress 50 becomes 0.5f.
                editor.currentSession()?.asCurve()?.let { it.thickness = progress / 100f; editor.refreshSession() }
            }
            2 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asColorBalance()?.let { it.thickness = progress / 100f; editor.refreshSession() }
            }
            3 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asColorBalance()?.let { it.padding = progress / 100f; editor.refreshSession() }
            }
            4 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asDetail()?.let { it.thickness = progress / 100f; editor.refreshSession() }
            }
            5 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.top = progress / 100f; editor.refreshSession() }
            }
            6 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.left = progress / 100f; editor.refreshSession() }
            }
            7 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.bottom = progress / 100f; editor.refreshSession() }
            }
            8 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.right = progress / 100f; editor.refreshSession() }
            }
            9 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.padding = progress / 100f; editor.refreshSession() }
            }
            10 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGrain()?.let { it.spacing = progress / 100f; editor.refreshSession() }
            }
            11 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asSharpen()?.let { it.softness = progress / 100f; editor.refreshSession() }
            }
            12 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asSubtitle()?.let { it.scratch = progress / 100f; editor.refreshSession() }
            }
            13 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asSubtitle()?.let { it.flicker = progress / 100f; editor.refreshSession() }
            }
            14 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // HSL values are stored as the raw Int progress on the selected range. amount must
                // be a valid index into hslItems.
                editor.currentSession()?.asGeometry()?.let { it.hslItems[it.amount].hueIntensity = progress; editor.refreshSession() }
            }
            15 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGeometry()?.let { it.hslItems[it.amount].saturationIntensity = progress; editor.refreshSession() }
            }
            16 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asGeometry()?.let { it.hslItems[it.amount].luminanceIntensity = progress; editor.refreshSession() }
            }
            17 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asVignette()?.let { it.strength2 = progress / 100f; editor.refreshSession() }
            }
            18 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asVignette()?.let { it.spread = progress / 100f; editor.refreshSession() }
            }
            19 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asWhiteBalance()?.let { it.amount = progress / 100f; editor.refreshSession() }
            }
            20 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // Softness halves the progress instead of dividing by 100: progress 1 becomes 0.5f.
                editor.currentSession()?.asWhiteBalance()?.let { it.softness = progress / 2f; editor.refreshSession() }
            }
            21 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asWhiteBalance()?.let { it.frequency = progress / 100f; editor.refreshSession() }
            }
            22 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // Example: progress 500 gives duration 5.5f here and threshold 0.15f in kind 23.
                // maps 0..1000 onto 1..10
                editor.currentSession()?.asTransform()?.let { it.duration = progress / 1000f * 9f + 1f; editor.refreshSession() }
            }
            23 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // maps 0..1000 onto 0.1..0.2
                editor.currentSession()?.asTransform()?.let { it.threshold = progress / 1000f * 0.1f + 0.1f; editor.refreshSession() }
            }
            24 -> if (fromUser) {
                val editor = owner as EditorViewModel
                editor.currentSession()?.asFilterEffect()?.let { it.opacity = progress / 100f; applyText(editor) }
            }
            25 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // Size takes the progress with no scaling.
                editor.currentSession()?.asFilterEffect()?.let { it.size = progress.toFloat(); applyText(editor) }
            }
            26 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // The stroke never drops below 1: progress 0 gives 1f and progress 90 gives 10f.
                editor.currentSession()?.asFilterEffect()?.let { it.lineHeight = progress / 10f + 1f; applyText(editor) }
            }
            27 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // The blur uses the same /100 scale, so progress 25 becomes 0.25f.
                editor.currentSession()?.asFilterEffect()?.let { it.rotation = progress / 100f; applyText(editor) }
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * Text kinds re-publish the session, apply it and then fire previewEvent, which redraws the
     * subtitles over the preview.
     */
    private fun applyText(editor: EditorViewModel) {
        editor.session.value = editor.session.value
        editor.session.value?.let { current -> editor.applySession(current) }
        editor.previewEvent.emitUnit()
    }
}

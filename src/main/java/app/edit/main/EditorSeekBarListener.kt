/*
 * Writes each editor seek bar's progress into the current edit session of an EditorViewModel, with
 * the Int kind given at construction choosing the session field and how progress is scaled. Every
 * branch casts owner to EditorViewModel, fetches the session, narrows it with a type check or an
 * as...() accessor, and does nothing when that yields null. After the single write the session is
 * re-published and re-applied. Kind 0 does this by hand and may emit refreshEvent, kinds 1 to 23
 * hand it to refreshSession(), and kinds 24 to 27 apply it themselves and emit previewEvent. Each
 * branch writes before that step, so applySession and observers see the new value.
 */
package app.edit.main

import android.widget.SeekBar
import androidx.databinding.adapters.SeekBarBindingAdapter
import app.effect.model.EffectType
import app.utils.emitUnit

// One listener class serves all editor seek bars; kind selects the value that is adjusted.
class EditorSeekBarListener(val kind: Int, val owner: Any) : SeekBarBindingAdapter.OnProgressChanged {

    /**
     * Runs for user drags and for programmatic setProgress calls alike. Every branch acts only
     * when fromUser is true, so setting a bar's position from code never writes into the session.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> if (fromUser) {
                // owner must be an EditorViewModel; this cast, repeated in each branch, throws
                // ClassCastException for anything else.
                val editor = owner as EditorViewModel
                // With no current session the change is dropped and no event is emitted.
                val session = editor.currentSession()
                if (session != null) {
                    // Kind 0 stores the raw Int progress as strength, unscaled: progress 80 sets
                    // strength 80. A session of any other type skips the write but is still
                    // re-published and applied below.
                    when (session) {
                        is FilterTweak -> session.adjustments.strength = progress
                        is CropTweak -> session.adjustments.strength = progress
                        is ToneTweak -> session.adjustments.strength = progress
                        is AdjustmentTweak -> session.adjustments.strength = progress
                    }
                    // Assigning the same session back re-publishes it after the in-place edit
                    // above; the reference itself does not change.
                    editor.session.value = editor.session.value
                    // applySession receives the already mutated session and runs before any
                    // refreshEvent below.
                    editor.applySession(session)
                    // refreshEvent fires only for LUT sessions and for tweak sessions whose type
                    // is not GRAIN; applySession announces grain, dust and effect changes itself.
                    if (session !is ToneTweak) {
                        // For a filter session effectType is null, and null passes the GRAIN
                        // check below.
                        val effectType = (session as? CropTweak)?.adjustments?.effectType
                        // AdjustmentTweak sessions never emit refreshEvent, whatever their type; a
                        // CropTweak emits unless its effectType is GRAIN.
                        if (effectType != EffectType.GRAIN && session !is AdjustmentTweak) {
                            editor.refreshEvent.emitUnit()
                        }
                    }
                }
            }
            1 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    // From kind 1 on, branches write one field and call refreshSession() only, which
                    // re-publishes the session, applies it and announces the change.
                    val fade = session.asCurve()
                    // The field is written only when asCurve() returns an object and the change
                    // came from the user; otherwise nothing is refreshed.
                    if (fade != null && fromUser) {
                        // Dividing by 100 turns progress into a fraction here and in most kinds
                        // below: progress 75 sets thickness 0.75f.
                        fade.thickness = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 2 and 3 both go through asColorBalance(), writing thickness and padding
            // respectively, each scaled by /100.
            2 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val vignette = session.asColorBalance()
                    if (vignette != null && fromUser) {
                        vignette.thickness = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            3 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val vignette = session.asColorBalance()
                    if (vignette != null && fromUser) {
                        vignette.padding = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kind 4 writes a field also named thickness, but on the object from asDetail() rather
            // than asCurve().
            4 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val sharpen = session.asDetail()
                    if (sharpen != null && fromUser) {
                        sharpen.thickness = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 5 to 10 all edit the object from asGrain(), one field each: top, left, bottom,
            // right, padding and spacing. Each is scaled by /100, so progress 30 becomes 0.3f.
            5 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.top = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            6 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.left = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            7 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.bottom = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            8 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.right = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            9 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.padding = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            10 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.asGrain()
                    if (tone != null && fromUser) {
                        tone.spacing = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kind 11 writes softness on the asSharpen() object with /100 scaling, unlike kind
            // 20's softness, which halves progress.
            11 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val clarity = session.asSharpen()
                    if (clarity != null && fromUser) {
                        clarity.softness = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 12 and 13 write scratch and flicker on the asSubtitle() object; progress 100
            // gives 1f.
            12 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val temperature = session.asSubtitle()
                    if (temperature != null && fromUser) {
                        temperature.scratch = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            13 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val temperature = session.asSubtitle()
                    if (temperature != null && fromUser) {
                        temperature.flicker = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 14 to 16 check fromUser before fetching the session. They write Int values,
            // not fractions, to one entry of hslItems.
            14 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.asGeometry()
                    if (hsl != null) {
                        // HSL values are stored as the raw Int progress on the selected range.
                        // amount must be a valid index into hslItems.
                        hsl.hslItems[hsl.amount].hueIntensity = progress
                        editor.refreshSession()
                    }
                }
            }
            15 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.asGeometry()
                    if (hsl != null) {
                        // The entry is chosen by the same amount index as in kind 14, so only the
                        // selected entry changes: with amount 2, only hslItems[2] gets the new
                        // saturation.
                        hsl.hslItems[hsl.amount].saturationIntensity = progress
                        editor.refreshSession()
                    }
                }
            }
            16 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.asGeometry()
                    if (hsl != null) {
                        // Luminance follows the same rule, and the entry's other two intensities
                        // keep their values.
                        hsl.hslItems[hsl.amount].luminanceIntensity = progress
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 17 and 18 edit spread and strength2 on the asVignette() object, each as
            // progress / 100, so progress 40 gives 0.4f.
            17 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val glow = session.asVignette()
                    if (glow != null) {
                        glow.spread = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            18 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val glow = session.asVignette()
                    if (glow != null) {
                        glow.strength2 = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 19 to 21 edit the asWhiteBalance() object; amount and frequency use /100 but
            // softness does not.
            19 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.asWhiteBalance()
                    if (shadow != null && fromUser) {
                        // Progress 50 sets amount 0.5f.
                        shadow.amount = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            20 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.asWhiteBalance()
                    if (shadow != null && fromUser) {
                        // Softness halves the progress instead of dividing by 100: progress 40 becomes
                        // 20f.
                        shadow.softness = progress / 2f
                        editor.refreshSession()
                    }
                }
            }
            21 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.asWhiteBalance()
                    if (shadow != null && fromUser) {
                        shadow.frequency = progress / 100f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 22 and 23 map progress onto offset ranges rather than 0..1, so progress 0
            // gives the lower bound of the range instead of zero.
            22 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    // Example: progress 500 gives duration 5.5f here and threshold 0.15f in kind 23.
                    val scale = session.asTransform()
                    if (scale != null) {
                        // maps 0..1000 onto 1..10
                        scale.duration = progress / 1000f * 9f + 1f
                        editor.refreshSession()
                    }
                }
            }
            23 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val scale = session.asTransform()
                    if (scale != null) {
                        // maps 0..1000 onto 0.1..0.2
                        scale.threshold = progress / 1000f * 0.1f + 0.1f
                        editor.refreshSession()
                    }
                }
            }
            // Kinds 24 to 27 edit the asFilterEffect() object and never call refreshSession().
            // They re-publish and apply the session themselves, then emit previewEvent instead of
            // refreshEvent.
            24 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // These kinds read editor.session.value directly instead of going through
                // currentSession().
                val session = editor.session.value
                if (session != null) {
                    val text = session.asFilterEffect()
                    if (text != null) {
                        // Progress 60 sets opacity 0.6f.
                        text.opacity = progress / 100f
                        // Re-publishing happens after the write, so the session handed on already
                        // carries the new opacity.
                        editor.session.value = editor.session.value
                        // Re-reads session.value after the reassignment and applies it. Text kinds
                        // then fire previewEvent, not refreshEvent.
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.previewEvent.emitUnit()
                    }
                }
            }
            25 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.asFilterEffect()
                    if (text != null) {
                        // Size takes the progress with no scaling.
                        text.size = progress.toFloat()
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.previewEvent.emitUnit()
                    }
                }
            }
            26 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.asFilterEffect()
                    if (text != null) {
                        // Line height never drops below 1: progress 0 gives 1f and progress 90 gives 10f.
                        text.lineHeight = progress / 10f + 1f
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.previewEvent.emitUnit()
                    }
                }
            }
            27 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.asFilterEffect()
                    if (text != null) {
                        // Rotation uses the same /100 scale, so progress 25 becomes 0.25f.
                        text.rotation = progress / 100f
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.previewEvent.emitUnit()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}

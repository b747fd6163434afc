package app.edit.main

import android.widget.SeekBar
import app.effect.model.TextureType
import app.utils.trigger

// One listener class serves all editor seek bars; kind selects the value that is adjusted.
class EditorSeekBarListener(val kind: Int, val owner: Any) : p.k.j.b {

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
                        is FilterSession -> session.effect?.intensity = progress
                        is TextureSession -> session.asTextureSession()?.effect?.intensity = progress
                        is OverlaySession -> session.effect?.intensity = progress
                        is FrameSession -> session.asFrameSession()?.effect?.intensity = progress
                    }
                    // Assigning session its own value notifies its observers, because the effect
                    // was changed in place and the value object is still the same.
                    editor.session.value = editor.session.value
                    editor.applySession(session)
                    // sessionUpdateEvent fires only for filter sessions and for texture sessions
                    // whose type is not GRAIN. Overlay and frame sessions never fire it.
                    if (session !is OverlaySession) {
                        // For a filter session textureType is null, and null passes the GRAIN
                        // check below.
                        val textureType = (session as? TextureSession)?.effect?.textureType
                        if (textureType != TextureType.GRAIN && session !is FrameSession) {
                            editor.sessionUpdateEvent.trigger()
                        }
                    }
                }
            }
            1 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    // From kind 1 on, branches write one field and call updatePreview() only. They
                    // do not reassign session or call applySession().
                    val fade = session.fadeEffect()
                    if (fade != null && fromUser) {
                        // Most fields store progress / 100, so progress 50 becomes 0.5f.
                        fade.amount = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            2 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val vignette = session.vignetteEffect()
                    if (vignette != null && fromUser) {
                        vignette.amount = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            3 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val vignette = session.vignetteEffect()
                    if (vignette != null && fromUser) {
                        vignette.feather = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            4 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val sharpen = session.sharpenEffect()
                    if (sharpen != null && fromUser) {
                        sharpen.amount = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            5 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.brightness = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            6 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.contrast = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            7 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.saturation = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            8 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.exposure = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            9 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.highlights = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            10 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val tone = session.toneEffect()
                    if (tone != null && fromUser) {
                        tone.shadows = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            11 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val clarity = session.clarityEffect()
                    if (clarity != null && fromUser) {
                        clarity.amount = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            12 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val temperature = session.temperatureEffect()
                    if (temperature != null && fromUser) {
                        temperature.tint = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            13 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val temperature = session.temperatureEffect()
                    if (temperature != null && fromUser) {
                        temperature.warmth = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            14 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.hslEffect()
                    if (hsl != null) {
                        // HSL values are stored as the raw Int progress on the selected channel.
                        // selectedChannel must be a valid index into channels.
                        hsl.channels[hsl.selectedChannel].hue = progress
                        editor.updatePreview()
                    }
                }
            }
            15 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.hslEffect()
                    if (hsl != null) {
                        hsl.channels[hsl.selectedChannel].saturation = progress
                        editor.updatePreview()
                    }
                }
            }
            16 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val hsl = session.hslEffect()
                    if (hsl != null) {
                        hsl.channels[hsl.selectedChannel].luminance = progress
                        editor.updatePreview()
                    }
                }
            }
            17 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val glow = session.glowEffect()
                    if (glow != null) {
                        glow.amount = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            18 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val glow = session.glowEffect()
                    if (glow != null) {
                        glow.radius = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            19 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.shadowEffect()
                    if (shadow != null && fromUser) {
                        shadow.opacity = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            20 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.shadowEffect()
                    if (shadow != null && fromUser) {
                        // Blur halves the progress instead of dividing by 100: progress 40 becomes
                        // 20f.
                        shadow.blur = progress / 2f
                        editor.updatePreview()
                    }
                }
            }
            21 -> {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val shadow = session.shadowEffect()
                    if (shadow != null && fromUser) {
                        shadow.offset = progress / 100f
                        editor.updatePreview()
                    }
                }
            }
            22 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    // Example: progress 500 gives scale 5.5f here and step 0.15f in kind 23.
                    val scale = session.scaleEffect()
                    if (scale != null) {
                        // maps 0..1000 onto 1..10
                        scale.scale = progress / 1000f * 9f + 1f
                        editor.updatePreview()
                    }
                }
            }
            23 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.currentSession()
                if (session != null) {
                    val scale = session.scaleEffect()
                    if (scale != null) {
                        // maps 0..1000 onto 0.1..0.2
                        scale.step = progress / 1000f * 0.1f + 0.1f
                        editor.updatePreview()
                    }
                }
            }
            24 -> if (fromUser) {
                val editor = owner as EditorViewModel
                // Text kinds read session.value directly instead of currentSession().
                val session = editor.session.value
                if (session != null) {
                    val text = session.textEffect()
                    if (text != null) {
                        text.opacity = progress / 100f
                        editor.session.value = editor.session.value
                        // Re-reads session.value after the reassignment and applies it. Text kinds
                        // then fire textUpdateEvent, not sessionUpdateEvent.
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.textUpdateEvent.trigger()
                    }
                }
            }
            25 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.textEffect()
                    if (text != null) {
                        // Color takes the progress as an Int with no scaling.
                        text.color = progress
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.textUpdateEvent.trigger()
                    }
                }
            }
            26 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.textEffect()
                    if (text != null) {
                        // Size never drops below 1: progress 0 gives 1f and progress 90 gives 10f.
                        text.size = progress / 10f + 1f
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.textUpdateEvent.trigger()
                    }
                }
            }
            27 -> if (fromUser) {
                val editor = owner as EditorViewModel
                val session = editor.session.value
                if (session != null) {
                    val text = session.textEffect()
                    if (text != null) {
                        // Spacing uses the same /100 scale, so progress 25 becomes 0.25f.
                        text.spacing = progress / 100f
                        editor.session.value = editor.session.value
                        editor.session.value?.let { current -> editor.applySession(current) }
                        editor.textUpdateEvent.trigger()
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}

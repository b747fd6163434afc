/*
 * Process-wide switch that writes the given flag into EffectFactory's shared useLegacyEffects
 * setting, so every later caller of that factory sees it.
 */
package app.edit.main

import app.editor.adjust.EffectFactory
import app.render.control.FlagSetter

object PreviewFlagSetter : FlagSetter {
    override fun setFlag(flag: Boolean) {
        EffectFactory.useLegacyEffects = flag
    }
}

/*
 * STRAIGHTEN value effect whose default strength comes from TweakDefaults, plus source and preview
 * viewports that default to the shared 100 by 100 size.
 */
package app.effect.model

import app.exif.Size
import app.gallery.edit.defaults.TweakDefaults

class StraightenEffect(
    strength: Int = TweakDefaults.intensityFor(EffectType.STRAIGHTEN),
    var viewportSrc: Size = DefaultViewports.defaultViewport,
    var viewportPreview: Size = DefaultViewports.defaultViewport
) : ValueEffect(
    effectType = EffectType.STRAIGHTEN,
    strength = strength
) {

    override fun copy(): ValueEffect = StraightenEffect(
        strength = strength,
        viewportSrc = viewportSrc,
        viewportPreview = viewportPreview
    )
}

/*
 * Dust overlay effect: a dust type, a strength defaulting to 100, a count, three boolean flags,
 * and source and preview viewport sizes.
 */
package app.effect.model

import app.exif.Size

class DustEffect(
    var dustType: DustType,
    strength: Int = 100,
    var count: Int = 0,
    var invert: Boolean = false,
    var reverse: Boolean = false,
    var loop: Boolean = false,
    var viewportSrc: Size = DefaultViewports.defaultViewport,
    var viewportPreview: Size = DefaultViewports.defaultViewport
) : EffectBase(strength) {

    /**
     * Not an override, since EffectBase declares no copy; it calls copy on both viewport sizes
     * rather than reusing them.
     */
    fun copy(): DustEffect = DustEffect(
        dustType = dustType,
        strength = strength,
        count = count,
        invert = invert,
        reverse = reverse,
        loop = loop,
        viewportSrc = viewportSrc.copy(),
        viewportPreview = viewportPreview.copy()
    )
}

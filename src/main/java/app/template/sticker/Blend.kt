/*
 * Pairs an integer source value with a PorterDuff blend mode for a TemplateItem.
 */
package app.template.sticker

import android.graphics.PorterDuff

data class Blend(
    var source: Int,
    var type: PorterDuff.Mode,
) {
}

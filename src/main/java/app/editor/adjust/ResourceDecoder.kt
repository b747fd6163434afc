/*
 * Decodes the LUT image for the adjustment's type, as listed in FilterCatalog. It picks the large
 * image while EffectFactory.useLegacyEffects is true and the small one otherwise.
 */
package app.editor.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.editor.filters.FilterCatalog
import app.effect.model.LutAdjustment
import org.jalrovan.presentation.ui.appmain.App

class ResourceDecoder(private val adjustment: LutAdjustment) : (Int) -> Bitmap {
    override fun invoke(maxSize: Int): Bitmap {
        val res = App.ctx.resources
        val smallLutId = FilterCatalog.getLutFilter(adjustment.type)?.smallLutIcon
        val bigLutId = FilterCatalog.getLutFilter(adjustment.type)?.largeLutIcon

        // The catalog must have an entry for the type with the chosen id set; a null there throws
        // at !!.
        return if (EffectFactory.useLegacyEffects)
            BitmapFactory.decodeResource(res, bigLutId!!)
        else
            BitmapFactory.decodeResource(res, smallLutId!!)

    }


}

/*
 * Decodes an export item's picture with the application context: mode 0 reads the content URI in
 * its path, and any other mode decodes its blend's drawable. The Int argument is ignored.
 */
package app.template.picker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.template.sticker.TemplateItem as AssetItem
import org.jalrovan.presentation.ui.appmain.App

/**
 * Loads the picture of an export item: mode 0 the photo the user put in its slot (its path), mode
 * 1 the drawable of its blend overlay.
 */
class ItemLoader<T : Bitmap?>(private val mode: Int, private val asset: AssetItem) : (Int) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Int): T {
        val context = App.getAppContext()
        val bitmap = if (mode == 0) {
            // Null when the resolver gives no stream or the data can't be decoded; use closes the
            // stream either way.
            context.contentResolver.openInputStream(Uri.parse(asset.path))?.use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeResource(context.resources, requireNotNull(asset.blend).source)
        }
        return bitmap as T
    }
}

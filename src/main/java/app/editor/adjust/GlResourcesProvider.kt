/*
 * Holds a small shared bitmap cache for rendering resources, plus two mutable shared slots. With
 * LruCache's default sizing, the cache holds at most three entries. The vintage grain texture is
 * decoded on first request and then served from the cache until it is evicted or removed.
 */
package app.editor.adjust

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.effect.model.DustType
import app.effect.model.LutPreset
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

object GlResourcesProvider {

    val bitmapCache = LruCache<String, Bitmap>(3)

    var glRenderer: LutPreset? = null
    var filterSource: DustType? = null

    fun getGrainVintage(): Bitmap {
        return getFromCache("GRAIN_VINTAGE_KEY") ?: run {
            val bmp = BitmapFactory.decodeResource(App.ctx.resources, R.drawable.vintage_grain_src)!!
            putToCache("GRAIN_VINTAGE_KEY", bmp)
            bmp
        }
    }

    /**
     * Recycles the cached bitmap before dropping it, so callers must not keep using a bitmap after
     * removing its key.
     */
    fun removeFromCache(key: String) {
        bitmapCache.get(key)?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
        bitmapCache.remove(key)
    }

    /**
     * An existing entry for the key is kept, and a second put for it is ignored.
     */
    fun putToCache(key: String, bitmap: Bitmap) {
        if (getFromCache(key) == null) {
            bitmapCache.put(key, bitmap)
        }
    }

    fun getFromCache(key: String): Bitmap? {
        return bitmapCache.get(key)
    }
}

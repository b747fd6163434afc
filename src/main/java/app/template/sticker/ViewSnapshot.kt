/*
 * Renders a view into a new ARGB_8888 bitmap at the view's current width and height;
 * StickerLayoutTask wraps it in LazyBitmap. The integer argument is unused.
 */
package app.template.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

class ViewSnapshot(val view: View) : Function1<Int, Bitmap> {
    override fun invoke(p1: Int): Bitmap {
        val currentWidth: Int = view.getWidth()
        val currHeight: Int = view.getHeight()
        // createBitmap throws if the view has not been laid out, since it rejects zero width or
        // height.
        val inputBitmap: Bitmap = Bitmap.createBitmap(
            currentWidth,
            currHeight,
            Bitmap.Config.ARGB_8888
        )
        val cs: Canvas = Canvas(inputBitmap)
        view.draw(cs)
        return inputBitmap
    }
}

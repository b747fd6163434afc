/*
 * Two fixed page sizes, 9:16 and 4:5, where scaleFactor works out to 1386/2464 × 2160/1728 =
 * 0.5625 × 1.25 = 0.703125.
 */
package app.template.picker

import app.exif.Size

enum class AspectRatio(val size: Size) {
    RATIO_9_16(Size(1386, 2464)),

    RATIO_4_5(Size(1728, 2160));

    companion object {
        /**
         * The 9:16 width/height ratio multiplied by the 4:5 height/width ratio.
         */
        val scaleFactor: Double
            get() = RATIO_9_16.size.width / RATIO_9_16.size.height.toDouble() * (RATIO_4_5.size.height / RATIO_4_5.size.width.toDouble())
    }
}

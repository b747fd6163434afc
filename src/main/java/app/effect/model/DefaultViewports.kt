/*
 * One shared 100 by 100 size that the dust and straighten effects take as their default viewports.
 */
package app.effect.model

import app.exif.Size

object DefaultViewports {

    val defaultViewport = Size(100, 100)
}

/*
 * One shared 100 by 100 size serves as the default viewport for adjustment entities.
 */
package app.adjustments

object AdjustmentDefaults {
    val defaultViewport: SizeEntity = SizeEntity(
        width = 100,
        height = 100
    )
}

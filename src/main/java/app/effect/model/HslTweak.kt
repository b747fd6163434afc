/*
 * An HSL value effect with an amount and one HslItem per hue range, starting with ALL. Its copy
 * override rebuilds the list so the copy has its own items.
 */
package app.effect.model

class HslTweak(
    var amount: Int = 0,
    var hslItems: MutableList<HslItem> = mutableListOf(
        HslItem(HueRange.ALL),
        HslItem(HueRange.RED),
        HslItem(HueRange.ORANGE),
        HslItem(HueRange.YELLOW),
        HslItem(HueRange.GREEN),
        HslItem(HueRange.BLUE),
        HslItem(HueRange.PURPLE)
    )
) : ValueEffect(EffectType.HSL) {
    /**
     * Builds a fresh HslItem from each item's fields, so later edits to the copy's items leave
     * this tweak's items unchanged.
     */
    override fun copy(): ValueEffect {
              val list = mutableListOf<HslItem>()
              for (data in hslItems) {
                  list.add(HslItem(data.type, data.hueIntensity, data.saturationIntensity, data.luminanceIntensity))
              }
              return HslTweak(amount, list)
            }
    }

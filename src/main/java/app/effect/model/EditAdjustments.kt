/*
 * Holds one item's edit settings: a LUT adjustment, a list of value tweaks, a dust effect and a
 * list of typed effects. Each starts as a single empty or clearing entry, and deepCopy builds a
 * new instance from per-element copies.
 */
package app.effect.model

class EditAdjustments(
    var lutsAdjustments: LutAdjustment = LutAdjustment(LutPreset.EMPTY),
    var tweaksAdjustments: MutableList<ValueEffect> = mutableListOf(ValueEffect(EffectType.CLEAR_EDIT)),
    var dustsAdjustments: DustEffect = DustEffect(DustType.EMPTY),
    var effectsAdjustments: MutableList<TypedEffect> = mutableListOf(TypedEffect(EffectKind.EMPTY))
) {
    /**
     * Each element goes through its own copy() override, so subclasses such as HslTweak come back
     * as their own type, and both lists are new ArrayLists.
     */
    fun deepCopy(): EditAdjustments {

         val lutsCopy = lutsAdjustments.copy()
        val tweaksCopy = tweaksAdjustments.mapTo(ArrayList()) { it.copy() }
        val dustsCopy = dustsAdjustments.copy()
        val effectsCopy = effectsAdjustments.mapTo(ArrayList()) { it.copy() }

        return EditAdjustments(
            lutsCopy,
            tweaksCopy,
            dustsCopy,
            effectsCopy
        )
    }
}

/*
 * On a long press, the preview shows the image with edits cleared, keeping only any crop. This is
 * done by giving the renderer a new filter chain. The shared isLongClick flag is raised here and
 * cleared by SubtitlesTouchListener when the finger lifts.
 */
package app.edit.main

import android.view.View
import app.editor.adjust.EffectFactory
import app.effect.model.EffectType
import app.effect.model.ValueEffect
import app.render.model.Filter
import app.render.model.FilterChain
import kotlin.jvm.internal.Ref

class ResetLongClickListener(
    val fragment: SubscriptionFragment,
    val isLongClick: Ref.BooleanRef
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        isLongClick.element = true

        val renderer = fragment.renderer
        if (renderer != null) {
            val adjustments = fragment.viewModel.adjustments

            // Filter order matters: CLEAR_EDIT goes first, so the crop filter added after it is
            // the only edit left in the chain.
            val items = mutableListOf<Filter>()

            val clearEditEffect = ValueEffect(EffectType.CLEAR_EDIT, 0)
            val clearEditFilter = EffectFactory.createEffect(clearEditEffect, false)
            items.add(clearEditFilter)

            // Only the first CROP entry is used; without one, the chain holds just the clear
            // filter.
            val cropEffect = adjustments.tweakAdjustments.firstOrNull {
                it.effectType == EffectType.CROP
            }

            if (cropEffect != null) {
                val cropFilter = EffectFactory.createEffect(cropEffect, false)
                items.add(cropFilter)
            }

            val filterChain = FilterChain(items)
            renderer.setFilters(filterChain)
        }

        // These run even when no renderer exists, so strength and crop state are always reset.
        fragment.setStrength(1f)
        fragment.applyCropState()

        // Returning true marks the long press as consumed.
        return true
    }
}

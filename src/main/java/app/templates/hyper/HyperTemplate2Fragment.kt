/*
 * Builds a template from fragment_templates_hyper_2 with seven image slots. After the base
 * computes areas, the last item's area is taken from ivPlaceholder7, enlarged by sqrt(2) about its
 * center and masked with the original bounds turned 45 degrees. vLayer2 is reported as a separate
 * layer, and applying a background also colors vColor1 and sets mirrored padding factors on
 * ivPlaceholder2 and ivPlaceholder5. Views resolve through a map that onReady and onDestroyView
 * clear.
 */
package app.templates.hyper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewIds
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.Scaled
import app.template.sticker.TemplateItem
import kotlin.math.sqrt
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.DiamondMaskView
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class HyperTemplate2Fragment : BaseTemplateFragment() {

    /**
     * Runs after the base areas are computed, so the area set here for the last item, the diamond
     * slot ivPlaceholder8, is the one that stays. With no items, nothing changes.
     */
    override fun recalculateAreas() {
        super.recalculateAreas()

        items.lastOrNull()?.also {

            // ivPlaceholder7 is not in the item list but supplies the geometry; !! throws if it is
            // missing.
            val firstImage = ivPlaceholder7!!
            firstImage.updateItemArea(it)

            // grow the area by sqrt(2) around its center; the mask keeps the original area turned by 45 degrees
            val original = it.area.copy()

            // Each side moves out by (sqrt(2)-1)/2, about 0.2071 of its size: x=100, width=200
            // gives x about 58.58 and width about 282.84, and the center stays at 200.
            it.area = original.run {
                Area(
                    x - width * ((sqrt(2f) - 1) * 0.5f),
                    y - height * ((sqrt(2f) - 1) * 0.5f),
                    width * sqrt(2f),
                    height * sqrt(2f)
                )
            }

            // A square of side s turned 45 degrees spans s times sqrt(2) across, which is why the
            // area above grows by that factor.
            it.mask = Scaled(original, 45.0)

        }

    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout>> {
            // vLayer2!! throws if that view is not in the current tree.
            return listOf(Pair(6, vLayer2!!))
        }

    override fun getContentView(): ViewGroup = vParent as ViewGroup

    override fun loadItems(): List<TemplateItem> {

        // ivPlaceholder8 must stay last: recalculateAreas rewrites the area of items.lastOrNull().
        return listOf(
            TemplateItem(view = ivPlaceholder1),
            TemplateItem(view = ivPlaceholder2),
            TemplateItem(view = ivPlaceholder3),
            TemplateItem(view = ivPlaceholder4),
            TemplateItem(view = ivPlaceholder5),
            TemplateItem(view = ivPlaceholder6),
            TemplateItem(view = ivPlaceholder8)
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = inflater.inflate(R.layout.fragment_templates_hyper_2, viewGroup, false)

    private var view_cache: HashMap<Int, View?>? = null

    /**
     * Null entries are looked up again on every call; the cast to T is unchecked.
     */
    fun <T : View> findViewCached(id: Int): T? {
        if (view_cache == null)
            view_cache = hashMapOf()
        if (view_cache!![id] == null)
            view_cache!![id] = this.view?.findViewById(id)
        return view_cache!![id] as T?
    }

    override fun onReady() {
        view_cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        view_cache?.clear()

    }

    override fun applyBackground(color: Int, ratio: AspectRatio) {
        super.applyBackground(color, ratio)

        // vColor1 is painted with the same color passed to the base.
        vColor1!!.setBackgroundColor(color)

        // top left
        ivPlaceholder2!!.paddingTopFactor = 0.08f
        ivPlaceholder2!!.paddingBottomFactor = 0.7f
        ivPlaceholder2!!.paddingLeftFactor = 0.04f
        ivPlaceholder2!!.paddingRightFactor = 0.6f

        // bottom right
        ivPlaceholder5!!.paddingBottomFactor = 0.08f
        // Mirrors ivPlaceholder2: each factor pair is swapped top for bottom and left for right.
        ivPlaceholder5!!.paddingTopFactor = 0.7f
        ivPlaceholder5!!.paddingRightFactor = 0.04f
        ivPlaceholder5!!.paddingLeftFactor = 0.6f

    }

    private val vParent: ConstraintLayout?
        get() = findViewCached<ConstraintLayout>(ViewIds.vParent)

    private val vColor1: View?
        get() = findViewCached<View>(ViewIds.vColor1)

    private val ivPlaceholder1: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder1)

    private val ivPlaceholder2: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder2)

    private val ivPlaceholder3: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder3)

    private val ivPlaceholder4: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder4)

    private val ivPlaceholder5: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder5)

    private val ivPlaceholder6: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder6)

    private val ivPlaceholder7: TemplateImageView?
        get() = findViewCached<TemplateImageView>(ViewIds.ivPlaceholder7)

    private val ivPlaceholder8: DiamondMaskView?
        get() = findViewCached<DiamondMaskView>(ViewIds.ivPlaceholder8)

    private val vLayer2: ConstraintLayout?
        get() = findViewCached<ConstraintLayout>(ViewIds.vLayer2)

}

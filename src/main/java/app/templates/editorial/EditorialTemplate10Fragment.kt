/*
 * Builds a single-photo template inside the base template fragment: onCreateView inflates the
 * layout, and every other override resolves its views by id through findCachedView. That gives one
 * full-frame image slot, two numbered layer containers, the root content view and a triangle
 * background tinted with the chosen colour. All lookups share the id-to-view map in viewCache.
 * While the fragment has no root view they return null, and the map is emptied in onDestroyView
 * and onReady, so the next lookups read the current hierarchy.
 */
package app.templates.editorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import app.template.picker.AspectRatio
import app.template.sticker.Area
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.TemplateItem
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.TemplateImageView

class EditorialTemplate10Fragment : BaseTemplateFragment() {
    /**
     * Created lazily on the first findCachedView call. Its entries point at views of one inflated
     * hierarchy, which is why it is cleared whenever that hierarchy goes away.
     */
    var viewCache: HashMap<Int, View?>? = null
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun getLayers(): List<Pair<Int, ConstraintLayout?>> {
        // vLayer2 is layer 1 and vStickers is layer 2. A missing view gives a null entry, and the
        // safe-typed cast still throws if the id resolves to a view that is not a
        // ConstraintLayout.
        val vLayer2 = findCachedView(R.id.vLayer2) as ConstraintLayout?
        val vStickers = findCachedView(R.id.vStickers) as ConstraintLayout?
        return arrayOf(1 to vLayer2, 2 to vStickers).asList()
    }

    override fun getContentView(): ViewGroup? {
        return findCachedView(R.id.vParent) as ConstraintLayout?
    }

    override fun loadItems(): List<TemplateItem> {
        val ivPlaceHolder1 =
            findCachedView(R.id.ivPlaceholder1) as TemplateImageView?
        return listOf(TemplateItem(Area(0.0, 0.0, 1.0, 1.0), view = ivPlaceHolder1))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_templates_editorial_10, container, false)
    }

    // Looks the view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache!![viewId]
        // A cached null counts as a miss, so an id that is not in the layout is searched for again
        // on every call.
        if (view == null) {
            // Before onCreateView has produced a root view, nothing is cached and null is
            // returned.
            val rootView = this.view ?: return null
            view = rootView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun applyBackground(color: Int, aspectRatio: AspectRatio) {
        super.applyBackground(color, aspectRatio)
        try {
            this.context?.let {
                val newDrawable =
                    AppCompatResources.getDrawable(it, R.drawable.right_triangle)
                newDrawable?.let {
                    // mutate() gives this drawable its own state so the tint does not leak into
                    // other drawables loaded from the same resource, and wrap lets DrawableCompat
                    // tint it on older API levels too.
                    val wrappedDrawable = DrawableCompat.wrap(it.mutate())
                    DrawableCompat.setTint(wrappedDrawable, color)
                    findCachedView(R.id.view1)?.background = wrappedDrawable
                }
            }
        } catch (e: Throwable) {
            // The tinted triangle is optional; keep the current background on failure.
        }
    }

    override fun onReady() {
        viewCache?.clear()
    }
}

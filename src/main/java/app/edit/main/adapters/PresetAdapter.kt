/*
 * Shows LutFilterItem presets as tiles with a bitmap thumbnail, a color overlay and frame tinted
 * with the item's color, a lock badge and a "new" badge. The lock badge depends on the constructor
 * flag showLocks together with the mutable unlocked flag. The "new" badge appears only on giveaway
 * presets until the "giveawayPresets" preference is true, which PresetClickListener sets when such
 * a preset is tapped. Both flags are read only while a row is being bound.
 */
package app.edit.main.adapters

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.edit.main.adapters.PresetAdapter.PresetHolder
import app.editor.filters.LutFilterItem
import app.effect.model.LutPreset
import app.utils.gone
import app.utils.visible
import com.bumptech.glide.Glide
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App

class PresetAdapter(
    private val items: List<LutFilterItem>,
    private val context: Context,
    private val showLocks: Boolean,
    val onItemClick: (LutFilterItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their lock state until they
     * are bound again.
     */
    var unlocked: Boolean = false

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)
        return PresetHolder(view)
    }

    /**
     * Exactly four preset types count as giveaways, and they decide both the "new" badge here and
     * the preference write in PresetClickListener.
     */
    fun isGiveaway(lutFilterItem: LutFilterItem): Boolean {
        return when (lutFilterItem.type) {
            LutPreset.NATURAL -> true
            LutPreset.BLUEBABY -> true
            LutPreset.RAYGAL -> true
            LutPreset.SOFTEE -> true
            else -> false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PresetHolder
        holder.setIsRecyclable(false)
        val filterItem: LutFilterItem = items.get(position)
        Glide.with(context).asDrawable().load(filterItem.bitmap).into(holder.thumbnail)
        holder.title.text = filterItem.name
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
        // iconRes is used as a color value here, and the overlay and frame tint below use it the
        // same way.
        holder.title.setBackgroundColor(filterItem.iconRes)
        // Filter grid background
        if (filterItem.enabled && filterItem.type != LutPreset.EMPTY) {
            holder.lutOverlay.visible()
            holder.roundedCorners.visible()
            holder.overlayStroke.visible()
            // 255 * 0.8 = 204.0, truncated to 204, so the overlay is the item's color at about 80%
            // opacity.
            val alpha80lut = ColorUtils.setAlphaComponent(
                filterItem.iconRes,
                (255 * 0.8).toInt(),
            )
            holder.lutOverlay.setBackgroundColor(alpha80lut)
            // mutate() gives this tile its own drawable state, so tinting it does not change other
            // drawables loaded from the same resource; the !! throws if the resource cannot be
            // loaded.
            val drawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(
                    App.getAppContext(),
                    R.drawable.preset_filter_frame
                )!!.mutate()
            )
            (drawable as? LayerDrawable)?.let {
                DrawableCompat.setTint(
                    (it.getDrawable(0)),
                    filterItem.iconRes,
                )
            }
            holder.overlayStroke.background = drawable
        } else {
            holder.lutOverlay.gone()
            holder.roundedCorners.gone()
            holder.overlayStroke.gone()
        }
        // With showLocks, only items whose isVisible is false are locked; without it, every
        // non-EMPTY item is locked. In both modes, setting unlocked clears every lock.
        if (showLocks) {
            if (!filterItem.isVisible && !unlocked) {
                holder.lockIcon.visible()
            } else {
                holder.lockIcon.gone()
            }
        } else {
            if (!unlocked && filterItem.type != LutPreset.EMPTY) {
                holder.lockIcon.visible()
            } else {
                holder.lockIcon.gone()
            }
        }
        if (isGiveaway(filterItem)) {
            val preferences = App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
            // A missing key, or a null preferences object, reads as not seen, so the badge is
            // shown.
            val seen: Boolean = preferences?.getBoolean("giveawayPresets", false) == true
            if (!seen) {
                holder.newIcon.visible()
            } else {
                holder.newIcon.gone()
            }
        } else {
            holder.newIcon.gone()
        }
        // The listener captures this item, and it also records that a giveaway has been seen
        // before the callback runs.
        holder.root.setOnClickListener(PresetClickListener(this, filterItem))
    }

    class PresetHolder(view: View) : RecyclerView.ViewHolder(view) {

        val thumbnail: ImageView = view.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = view.findViewById(ViewIds.tvTitle)
        val lockIcon: ImageView = view.findViewById(ViewIds.ivLockIcon)
        val newIcon: ImageView = view.findViewById(ViewIds.ivNewIcon)
        val root: ConstraintLayout = view.findViewById(ViewIds.vgFilterItemRoot)
        val lutOverlay: ConstraintLayout = view.findViewById(ViewIds.vgLutOverlay)
        val roundedCorners: View = view.findViewById(ViewIds.vRoundedCorners)
        val overlayStroke: View = view.findViewById(ViewIds.vOverlayStroke)
    }
}

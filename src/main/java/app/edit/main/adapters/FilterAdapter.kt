/*
 * Binds TypedFilterItem entries to dust-filter cells. Each cell gets a Glide thumbnail cached on
 * disk, the item's name, a free-trial label and a dust overlay chosen from flags, and a click
 * listener that hands the item to onItemClick. Both items and badgeVisible are mutable, and cells
 * reflect their current values on the next bind.
 */
package app.edit.main.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.editor.filters.TypedFilterItem
import app.effect.model.DustType
import app.utils.gone
import app.utils.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.jalrovan.R

class FilterAdapter(
    var items: List<TypedFilterItem>,
    val context: Context,
    val onItemClick: (TypedFilterItem) -> Unit
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * When true, the free-trial label is hidden on every cell, whatever the item's visibility.
     */
    var badgeVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_dust_filter, parent, false)
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = items[position]
        Glide
            .with(context)
            .load(item.index)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.thumbnail)
        holder.title.text = item.name

        // The label shows only when badges are off and the item is not visible. For example,
        // badgeVisible=false with isVisible=false shows it, and either flag being true hides it.
        if (!badgeVisible && !item.isVisible) {
            holder.freeTrialLabel.visible()
        } else {
            holder.freeTrialLabel.gone()
        }

        // The overlay needs an enabled item whose type is not DustType.EMPTY. The !== check
        // compares references, which for enum constants matches identity.
        if (item.enabled && item.type !== DustType.EMPTY) {
            holder.dustOverlay.visible()
        } else {
            holder.dustOverlay.gone()
        }

        // A new listener is attached on every bind, so a reused holder always reports its current
        // item.
        holder.rootLayout.setOnClickListener(FilterClickListener(this, item))
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = itemView.findViewById(ViewIds.tvTitle)
        val freeTrialLabel: TextView = itemView.findViewById(ViewIds.tvFreeTrialMsg)
        val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.vgFilterItemRoot)
        val dustOverlay: ConstraintLayout = itemView.findViewById(ViewIds.vgDustOverlay)
    }
}

/*
 * Binds each EffectFilterItem to a filter cell with a Glide thumbnail loaded from item.level, the
 * item's name on a black background, and a click listener that passes the item to onItemClick.
 * There are exactly items.size cells, one per item in order, with no leading extra cell as in
 * DoneFilterAdapter.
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
import app.editor.filters.EffectFilterItem
import app.utils.getColorRes
import app.utils.getDimenPixels
import com.bumptech.glide.Glide
import org.jalrovan.R

class FilterListAdapter(
    val items: List<EffectFilterItem>,
    val context: Context,
    val onItemClick: (EffectFilterItem) -> Unit
) : RecyclerView.Adapter<FilterListAdapter.FilterListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FilterListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FilterListViewHolder, position: Int) {
        // Marking the holder not recyclable stops RecyclerView from rebinding it to another
        // position.
        holder.setIsRecyclable(false)
        val item = items[position]
        // Every thumbnail gets margin_8dp padding on all four sides, and CENTER_INSIDE keeps the
        // whole image inside that inset.
        val padding = getDimenPixels(R.dimen.margin_8dp)
        Glide
            .with(context)
            .load(item.level)
            .centerInside()
            .into(holder.thumbnail)
        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
        holder.thumbnail.setPadding(padding, padding, padding, padding)
        holder.title.text = item.name
        holder.title.setBackgroundColor(getColorRes(R.color.black))
        holder.rootLayout.setOnClickListener(FilterListClickListener(this, item))
    }

    class FilterListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = itemView.findViewById(ViewIds.tvTitle)
        val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.vgFilterItemRoot)
    }
}

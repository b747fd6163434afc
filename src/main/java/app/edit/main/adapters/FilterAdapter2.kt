/*
 * Binds a list of EffectFilterItem2 into RecyclerView rows inflated from item_filter, each showing
 * a Glide-loaded thumbnail with fixed padding and the item's name on a black strip. Every row uses
 * the same FilterHolder, and a tap is routed through a FilterClickListener2 that hands the bound
 * item to the onClick callback.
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
import app.edit.main.adapters.FilterAdapter2.FilterHolder
import app.editor.filters.EffectFilterItem2
import app.utils.getColorRes
import app.utils.getDimenPixels
import com.bumptech.glide.Glide
import org.jalrovan.R

class FilterAdapter2(
    private val items: List<EffectFilterItem2>,
    private val context: Context,
    val onClick: (EffectFilterItem2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)
        return FilterHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FilterHolder
        // Holders are kept out of the recycled pool, so each bound view is not reused for another
        // position.
        holder.setIsRecyclable(false)
        val filterItem: EffectFilterItem2 = items.get(position)
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // The Glide source is the item's strength value, loaded with centerInside to match the
        // scale type set just above.
        Glide.with(context).load(filterItem.strength).centerInside().into(holder.thumbnail)
        val padding = getDimenPixels(R.dimen.margin_8dp)
        holder.thumbnail.setPadding(padding, padding, padding, padding)
        holder.title.text = filterItem.name
        holder.title.setBackgroundColor(getColorRes(R.color.black))
        // A new listener is attached on every bind and captures this row's item, so a tap reports
        // the item as it was at bind time.
        holder.root.setOnClickListener(FilterClickListener2(this, filterItem))
    }

    class FilterHolder(view: View) : RecyclerView.ViewHolder(view) {

        val thumbnail: ImageView = view.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = view.findViewById(ViewIds.tvTitle)
        val root: ConstraintLayout = view.findViewById(ViewIds.vgFilterItemRoot)
    }
}

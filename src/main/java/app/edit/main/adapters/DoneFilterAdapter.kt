/*
 * Binds a RecyclerView list whose first cell is a fixed DONE button and whose other cells show the
 * given adjustable filter items, each with a Glide-loaded icon and its name. Adapter position p
 * above zero maps to items[p - 1], so there are items.size + 1 cells, and an empty list still
 * shows the DONE cell. Clicks go through small listener classes back to the onBackClick or
 * onItemClick callbacks held here.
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
import app.editor.filters.AdjustableFilterItem
import app.utils.getColorRes
import app.utils.getDimenPixels
import com.bumptech.glide.Glide
import org.jalrovan.R

class DoneFilterAdapter(
    val items: List<AdjustableFilterItem>,
    val context: Context,
    val onItemClick: (AdjustableFilterItem) -> Unit,
    val onBackClick: () -> Unit
) : RecyclerView.Adapter<DoneFilterAdapter.DoneFilterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DoneFilterViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)
        )

    // One extra leading cell for the "DONE" button
    override fun getItemCount() = items.size + 1

    override fun onBindViewHolder(holder: DoneFilterViewHolder, position: Int) {
        // Holders are kept out of RecyclerView's reuse pool, so a bound holder is never rebound to
        // another position.
        holder.setIsRecyclable(false)
        if (position == 0) {
            // The DONE icon gets extra padding: half of margin_8dp times 4.5. For example, a 16 px
            // margin gives 16 / 2 = 8, and 8 * 4.5 = 36 px on each side.
            val padding = (getDimenPixels(R.dimen.margin_8dp) / 2 * 4.5).toInt()
            Glide
                .with(context)
                .load(R.drawable.ic_frame_done)
                .centerInside()
                .into(holder.thumbnail)
            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.thumbnail.setPadding(padding, padding, padding, padding)
            holder.title.text = "DONE"
            holder.title.setBackgroundColor(getColorRes(R.color.black))
            holder.rootLayout.setOnClickListener(DoneClickListener(this))
        } else {
            // Positions are shifted by one because position 0 is the DONE cell; for example,
            // position 1 binds items[0].
            val item = items[position - 1]
            // Filter cells use plain margin_8dp padding, which is smaller than the DONE cell's.
            val padding = getDimenPixels(R.dimen.margin_8dp)
            Glide
                .with(context)
                .load(item.iconRes)
                .centerInside()
                .into(holder.thumbnail)
            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.thumbnail.setPadding(padding, padding, padding, padding)
            holder.title.text = item.name
            holder.title.setBackgroundColor(getColorRes(R.color.black))
            holder.rootLayout.setOnClickListener(FilterItemClickListener(this, item))
        }
    }

    class DoneFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = itemView.findViewById(ViewIds.tvTitle)
        val rootLayout: ConstraintLayout = itemView.findViewById(ViewIds.vgFilterItemRoot)
    }
}

/*
 * Lists BasicFilterItem entries behind a leading "Back" row: position 0 is the back button and
 * every later position p shows items[p - 1]. Both kinds of row share the item_filter layout and
 * one holder type, and they differ only in icon, padding, title visibility and listener. Taps on
 * the back row go through LutBackClickListener to onBackClick; taps on the other rows go through
 * LutItemClickListener to onClick.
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
import app.edit.main.adapters.LutAdapter.LutHolder
import app.editor.filters.BasicFilterItem
import app.utils.getColorRes
import app.utils.getDimenPixels
import app.utils.gone
import com.bumptech.glide.Glide
import org.jalrovan.R

class LutAdapter(
    private val items: List<BasicFilterItem>,
    private val context: Context,
    val onClick: (BasicFilterItem) -> Unit,
    val onBackClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // One extra row for the back button, so an empty list still yields a count of 1.
        return items.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false)
        return LutHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LutHolder
        // Holders are kept out of the recycled pool; the item branch hides the title and the back
        // branch never shows it again, so a reused holder could otherwise carry a hidden title
        // into the back row.
        holder.setIsRecyclable(false)
        // First item is a custom back button
        if (position == 0) {
            // Half of margin_8dp, scaled by 2.75; for example, if the dimension resolves to 8 px,
            // padding is 4 and thumbnailPadding is 11.
            val padding = getDimenPixels(R.dimen.margin_8dp) / 2
            val thumbnailPadding = (padding * 2.75).toInt()
            Glide.with(context).load(R.drawable.ic_frame_done).centerInside().into(holder.thumbnail)
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            holder.thumbnail.setPadding(
                thumbnailPadding,
                thumbnailPadding,
                thumbnailPadding,
                thumbnailPadding
            )
            // Only the back row pads its title, with half of margin_8dp at the bottom and the
            // thumbnail padding at the sides.
            holder.title.setPadding(thumbnailPadding, 0, thumbnailPadding, getDimenPixels(R.dimen.margin_8dp) / 2)
            holder.title.text = "Back"
            holder.title.setBackgroundColor(getColorRes(R.color.black))
            holder.root.setOnClickListener(LutBackClickListener(this))
        } else {
            // Offset by one because position 0 is the back row, so position 1 shows items[0].
            val filterItem: BasicFilterItem = items.get(position - 1)
            val padding = getDimenPixels(R.dimen.margin_8dp) / 2
            // Slightly smaller factor than the back row; with the same 4 px base this gives 10 px.
            val thumbnailPadding = (padding * 2.5).toInt()
            Glide.with(context).load(filterItem.iconRes).centerInside().into(holder.thumbnail)
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
            holder.thumbnail.setPadding(
                thumbnailPadding,
                thumbnailPadding,
                thumbnailPadding,
                thumbnailPadding
            )
            holder.title.text = filterItem.name
            // The name is still assigned, but the title is hidden for item rows, so only the icon
            // is visible.
            holder.title.gone()
            holder.title.setBackgroundColor(getColorRes(R.color.black))
            holder.root.setOnClickListener(LutItemClickListener(this, filterItem))
        }
    }

    class LutHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        val thumbnail: ImageView = view.findViewById(ViewIds.ivFilteredThumbnail)
        val title: TextView = view.findViewById(ViewIds.tvTitle)
        val root: ConstraintLayout = view.findViewById(ViewIds.vgFilterItemRoot)
    }
}

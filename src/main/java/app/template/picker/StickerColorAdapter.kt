package app.template.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.TextColor
import app.utils.getColorRes
import app.utils.makeInvisible
import app.utils.makeVisible
import org.jalrovan.R

class StickerColorAdapter(
    private var items: List<TextColor>,
    private val ctx: Context,
    val onClick: (TextColor) -> Unit,
) : RecyclerView.Adapter<StickerColorAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx)
                .inflate(R.layout.item_template_sticker_color, parent, false)
        )
    }

    override fun getItemCount() = items.size

    /**
     * Starts at 0, so the first color is marked. A click does not change this value. Whoever
     * handles onClick must update it and notify the adapter so the stroke moves.
     */
    var selectedPosition = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.colorMain.setColorFilter(getColorRes(item.resId))

        // Exactly one row, the one at selectedPosition, shows the stroke.
        if (position == selectedPosition) {
            holder.transparentStroke.makeVisible()
        } else {
            holder.transparentStroke.makeInvisible()
        }
        // A new listener per bind holds the item at this position.
        holder.itemView.setOnClickListener(StickerColorClickListener(this, item))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorMain = view.findViewById<ImageView>(R.id.ivTemplateColorMain)
        val transparentStroke = view.findViewById<ImageView>(R.id.ivTemplateTransparentStroke)
    }
}

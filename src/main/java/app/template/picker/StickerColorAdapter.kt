/*
 * RecyclerView adapter for TextColor swatches that marks one row as selected. Each bind tints the
 * swatch and shows the transparent stroke only on the row at selectedPosition, hiding it
 * elsewhere. It also attaches a StickerColorClickListener that hands the TextColor to onClick.
 */
package app.template.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.sticker.TextColor
import app.utils.getColorRes
import app.utils.hide
import app.utils.visible
import org.jalrovan.R

class StickerColorAdapter(
    @JvmField val colors: List<TextColor>,
    private val ctx: Context,
    val onClick: (TextColor) -> Unit,
) : RecyclerView.Adapter<StickerColorAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx)
                .inflate(R.layout.item_template_sticker_color, parent, false)
        )
    }

    override fun getItemCount() = colors.size

    /**
     * Starts at 0, so the first color is marked until this changes; nothing in this adapter
     * updates it.
     */
    @JvmField var selectedPosition = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = colors[position]
        holder.colorMain.setColorFilter(getColorRes(item.resId))

        // Both branches are needed because a recycled holder may still show the stroke from its
        // previous row.
        if (position == selectedPosition) {
            holder.transparentStroke.visible()
        } else {
            holder.transparentStroke.hide()
        }
        holder.itemView.setOnClickListener(StickerColorClickListener(this, item))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorMain = view.findViewById<ImageView>(R.id.ivTemplateColorMain)
        val transparentStroke = view.findViewById<ImageView>(R.id.ivTemplateTransparentStroke)
    }
}

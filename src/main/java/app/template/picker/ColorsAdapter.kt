/*
 * RecyclerView adapter that shows one tinted swatch per TemplateColor. Each bound row gets a
 * ColorClickListener, which sends its click back to the onClick passed in.
 */
package app.template.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.utils.getColorRes
import org.jalrovan.R

class ColorsAdapter(
    private var items: List<TemplateColor>,
    private val ctx: Context,
    val onClick: (TemplateColor) -> Unit,
) : RecyclerView.Adapter<ColorsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.item_template_color, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // getColorRes turns the resource id into a color value, which then tints the swatch icon.
        holder.colorIcon.setColorFilter(getColorRes(item.resId))

        // A new listener is made on each bind, so a recycled row always reports the color at its
        // current position.
        holder.itemView.setOnClickListener(ColorClickListener(this, item))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val colorIcon: ImageView = view.findViewById(R.id.ivTemplateColor)
    }
}

/*
 * RecyclerView adapter for template thumbnails with a lock overlay. Each bind loads the item's
 * drawable through Glide and shows the lock only for an item that is not visible while unlocked is
 * false. It also attaches a ThumbnailClickListener that hands the item to onClick.
 */
package app.template.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.utils.hide
import app.utils.visible
import com.bumptech.glide.Glide
import org.jalrovan.R

class ThumbnailsAdapter(
    var items: List<TemplateItem>,
    private val ctx: Context,
    val onClick: (TemplateItem) -> Unit,
) : RecyclerView.Adapter<ThumbnailsAdapter.ViewHolder>() {
    /**
     * Changing this does not redraw any rows by itself; notifyDataSetChanged is needed afterwards.
     */
    var unlocked = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.item_template, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // The lock shows only when both conditions hold. For example, visible = false with
        // unlocked = false shows the lock, and if either one is true the lock is hidden.
        if (!item.visible && !unlocked) {
            holder.lockIcon.visible()
        } else {
            holder.lockIcon.hide()
        }
        // thumbnail(0.10f) shows a tenth-size version first while the full image loads.
        Glide.with(ctx)
            .load(item.iconRes)
            .thumbnail(0.10f)
            .into(holder.thumbnail)

        holder.thumbnail.setOnClickListener(ThumbnailClickListener(this, item))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.ivTemplateIcon)
        val lockIcon = view.findViewById<ImageView>(R.id.ivLockIcon)
    }
}

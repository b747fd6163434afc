/*
 * Binds gallery items to thumbnail cells and reports taps to two callbacks. Each bind loads the
 * image with Glide and sets the marker and indicators from the item's flags. The click listener
 * flips isSelected and uses selectedPosition and lastClickTime, shared by all cells, to tell
 * double from single taps.
 */
package app.export.task

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.effect.model.GalleryItem
import app.utils.emitUnit
import app.utils.getColorRes
import app.utils.getDrawableRes
import app.utils.gone
import app.utils.visible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import org.jalrovan.R

class GalleryAdapter(
    val items: List<GalleryItem>,
    val ctx: Context,
    private val onSingleClick: (GalleryItem) -> Unit,
    private val onDoubleClick: (GalleryItem) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.ThumbnailViewHolder>() {

    /**
     * Position of the last tapped cell, -1 before any tap; a quick second tap only counts as
     * double when it hits this same position.
     */
    private var selectedPosition = -1
    /**
     * Time of the last single tap in ms. With a 300 ms timeout, taps at 1000 and 1200 on one cell
     * give 200 < 300, a double tap.
     */
    private var lastClickTime: Long = 0

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_gallery, parent, false)
        return ThumbnailViewHolder(view)
    }

    override fun onBindViewHolder(vh: ThumbnailViewHolder, position: Int) {
        val item = items[position]
        // Falls back to the full media URI when no thumbnail was saved.
        val thumbnailPath = item.thumbnailPath ?: item.galleryUriPath

        // The media URI is loaded as Glide's thumbnail request, shown until the main load
        // finishes.
        Glide.with(ctx)
            .load(thumbnailPath)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(ImageLoadListener())
            .thumbnail(Glide.with(ctx).load(item.galleryUriPath))
            .into(vh.thumbnail)

        // Both branches set the background because holders are reused; skipping the else would
        // leave a stale marker.
        if (item.isSelected)
            vh.selectionMarker.background = getDrawableRes(R.drawable.gallery_selection_marker)
        else vh.selectionMarker.setBackgroundColor(getColorRes(R.color.transparent))

        if (item.isPhoto) vh.videoIndicator.gone()
        else vh.videoIndicator.visible()

        if (item.adjustments.emitUnit()) vh.adjustmentsIndicator.gone()
        else vh.adjustmentsIndicator.visible()

        vh.thumbnail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The holder's current position, which stays right after the list changes.
                val position = vh.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = items[position]
                // Toggled before the double-tap check; a single tap keeps the toggle, so it can
                // deselect, while a double tap overrides it below.
                item.isSelected = !item.isSelected

                val clickTime = System.currentTimeMillis()

                if (clickTime - lastClickTime < ViewConfiguration.getDoubleTapTimeout()
                    && selectedPosition == position
                ) {
                    items.forEach { it.isSelected = false }
                    item.isSelected = true
                    notifyDataSetChanged()

                    // Reset so a third quick tap is treated as single.
                    lastClickTime = 0
                    selectedPosition = position

                    onDoubleClick(item)
                } else {
                    notifyDataSetChanged()
                    lastClickTime = System.currentTimeMillis()
                    selectedPosition = position

                    onSingleClick(item)
                }
            }
        })
    }

    class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = itemView.findViewById<ImageView>(ViewIds.ivGalleryThumbnail)
        val selectionMarker: ImageView = itemView.findViewById<ImageView>(ViewIds.ivGalleryThumbnailSel)
        val videoIndicator: ImageView = itemView.findViewById<ImageView>(ViewIds.ivVideoIndicator)
        val adjustmentsIndicator: ImageView = itemView.findViewById<ImageView>(ViewIds.ivAdjustmentsIndicator)
    }
}

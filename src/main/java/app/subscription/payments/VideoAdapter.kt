/*
 * Shows banner items in a RecyclerView that wraps around without end, each row either a
 * Glide-loaded photo or a looping video in a TextureView. A video row gets a VideoSurfaceListener
 * that plays the item's resource through the adapter's one MediaPlayer.
 */
package app.subscription.payments

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewIds
import app.utils.gone
import app.utils.visible
import com.bumptech.glide.Glide
import org.jalrovan.R

// video banner in sub screen
class VideoAdapter(
    val items: List<SubAdItem>,
    val ctx: Context
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    /**
     * One MediaPlayer serves every row. Each listener resets it when its surface appears, so the
     * last row to get a surface takes over playback.
     */
    val mediaPlayer = MediaPlayer()

    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(ViewIds.ivThumbnail)

        val videoView: TextureView = view.findViewById(ViewIds.vVideoView)
        val title: TextView = view.findViewById(ViewIds.tvTitle)

        init {
            view.findViewById<ConstraintLayout>(ViewIds.vgRoot)
        }
    }

    /**
     * Together with the index wrap below, this lets the list scroll on and on. items must not be
     * empty, since position % 0 throws ArithmeticException.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.item_sub_ad, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // With 4 items, position 9 binds items[1].
        val item = items[position % items.size]
        holder.title.text = item.title
        if (item.isPhoto) {
            holder.thumbnail.visible()
            holder.videoView.gone()
            Glide.with(ctx).load(item.photoId)
                .centerCrop()
                .into(holder.thumbnail)
        } else {
            val url = "android.resource://${ctx.packageName}/${item.videoId}"
            holder.videoView.surfaceTextureListener =
                VideoSurfaceListener(mediaPlayer, ctx, url)
            holder.thumbnail.gone()
            holder.videoView.visible()
        }
    }
}

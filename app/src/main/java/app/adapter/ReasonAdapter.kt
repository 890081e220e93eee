/*
 * Displays a list of reason rows, each showing a training's title and preview, or an inline video,
 * depending on the item's type. submitReasons replaces the list and rebinds every row. On each
 * bind, updateControls either hides the player or shows it and starts playback. Play taps go to
 * the callback together with the row's player view, and fullscreen taps pass the training's video
 * URL. Previews and players are clipped to rounded shapes.
 */
package app.adapter

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerService
import app.image.ImageLoader
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.dailypower.presentation.model.ReasonItem
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds

class ReasonAdapter(
    private val imageLoader: ImageLoader,
    private val callback: ReasonCallback,
    private val playerService: PlayerService
) : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    /**
     * Holds the list the caller passed in; it is not copied.
     */
    private var reasons: List<ReasonItem> = emptyList()

    fun submitReasons(items: List<ReasonItem>) {
        reasons = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val item = reasons[position]
        holder.bind(item)
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReasonViewHolder(inflater.inflate(R.layout.item_reason, parent, false))
    }

    inner class ReasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Set on every bind. The play handler reads it, so it always refers to the row currently
         * shown.
         */
        private lateinit var reason: ReasonItem
        private val previewImage = view.findViewById<ImageView>(ViewIds.itemReasonPreview)
        private val playButton = view.findViewById<ImageView>(ViewIds.ivPlay)
        private val titleView = view.findViewById<TextView>(ViewIds.itemPreviewTitle)
        private val playerView = view.findViewById<PlayerView>(ViewIds.playerView)
        private val fullscreenButton = view.findViewById<AppCompatImageView>(ViewIds.fullscreen)

        /**
         * Outline and play listener are set once per holder rather than on each bind.
         */
        init {
            setupOutline()
            setupPlayButton()
        }

        private fun setupPlayButton() {
            playButton.setOnClickListener { onPlayButtonClick(this) }
        }

        private fun setupOutline() {
            previewImage.clipToOutline = true
            // The player gets a rounded rect outline so that clipping gives it rounded corners.
            playerView.outlineProvider = RoundedOutlineProvider()
            playerView.clipToOutline = true
        }

        /**
         * Only forwards the request: visibility and playback are left to the callback, unlike in
         * updateControls.
         */
        fun onPlayButtonClick(holder: ReasonViewHolder) {
            callback.onPlayRequested(holder.reason, holder.playerView)
        }

        private fun onItemClick(item: ReasonItem) {
            callback.onVideoOpen(item.training.video)
        }

        /**
         * Preview loading is skipped when the training has no preview link.
         */
        fun bind(item: ReasonItem) {
            this.reason = item
            titleView.text = item.training.name
            item.training.videoPreview?.let {
                imageLoader.loadImage(it, R.drawable.bg_placeholder_empty, previewImage)
            }
            updateControls(item)
            // Reattached on each bind so that it captures the current item's video URL.
            fullscreenButton.setOnClickListener { onItemClick(item) }
        }

        /**
         * A PREVIEW row hides the player. A VIDEO row shows it and starts playback directly on
         * bind, so every rebind of a VIDEO row, for example after submitReasons, calls play again.
         */
        private fun updateControls(item: ReasonItem) {
            when (item.type) {
                ReasonItem.ReasonItemType.PREVIEW -> {
                    playerView.setVisible(false)
                    fullscreenButton.setVisible(false)
                }
                ReasonItem.ReasonItemType.VIDEO -> {
                    playerView.setVisible(true)
                    fullscreenButton.setVisible(true)
                    playerService.play(item.training.video, playerView)
                }

                else -> {}
            }
        }

    }

    class RoundedOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline spans the view's full bounds with a corner radius of 20 pixels, not
            // density-scaled units.
            outline.setRoundRect(0, 0, view.width, view.height, 20f)
        }
    }

    interface ReasonCallback {
        fun onVideoOpen(url: String)
        fun onPlayRequested(item: ReasonItem, playerView: PlayerView)
    }
}

/*
 * Shows a video card with a title, a description and a preview image, and plays the video inline
 * through the shared PlayerService when play is tapped. The playing flag is kept on the VideoModel
 * itself, so each bind rebuilds the player state. If the model is marked as playing, playback
 * resumes into this view's PlayerView; otherwise the player is stopped for it. The last bound
 * model is kept so that releasePlayer can clear that flag from outside.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.audio.PlayerService
import app.base.BaseViewHolder
import app.image.ImageLoader
import app.model.PlayerInfoModel
import app.model.VideoModel
import com.dravera.next.R.id as ViewIds
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.next.R

class PlayableVideoHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val onPlayClick: () -> Unit,
    private val onFullscreenClickListener: (PlayerInfoModel) -> Unit,
) : BaseViewHolder<VideoModel>(itemView) {

    /**
     * Null until the first bind; releasePlayer relies on this to know which model to reset.
     */
    private var model: VideoModel? = null

    override fun bind(model: VideoModel) {
        this.model = model
        with(itemView) {
            findViewById<AppCompatImageView>(ViewIds.playButton).setOnClickListener {
                // onPlayClick runs before the flag is set and before playback starts on this
                // holder's PlayerView.
                onPlayClick()
                model.isPlaying = true
                playerService.play(model.videoUrl, findViewById(ViewIds.playerView))
                setControlsVisible(model.isPlaying)
            }
            findViewById<AppCompatImageView>(ViewIds.fullscreen).setOnClickListener {
                // Takes a snapshot of the URL, the current position and the playing state from the
                // service at the moment of the tap.
                onFullscreenClickListener(PlayerInfoModel(model.videoUrl, playerService.getPosition(), playerService.isPlaying))
            }
            findViewById<TextView>(ViewIds.videoTitle).text = model.title
            findViewById<TextView>(ViewIds.videoDescription).text = model.description
            imageLoader.loadImage(
                model.image,
                placeholderId = R.drawable.bg_placeholder_empty,
                imageView = findViewById(ViewIds.videoPreview),
            )
            // An empty videoUrl hides the play button, so such a card can never start playback
            // from here.
            findViewById<AppCompatImageView>(ViewIds.playButton).setVisible(model.videoUrl.isNotEmpty())
            setControlsVisible(model.isPlaying)
            // When a recycled view is bound to a model that is not playing, the player is stopped
            // on its PlayerView, so earlier playback does not carry over.
            if (model.isPlaying) {
                playerService.play(model.videoUrl, findViewById(ViewIds.playerView))
            } else {
                playerService.stop(findViewById(ViewIds.playerView))
            }
        }
    }

    private fun setControlsVisible(visible: Boolean) {
        with(itemView) {
            findViewById<PlayerView>(ViewIds.playerView).setVisible(visible)
            findViewById<AppCompatImageView>(ViewIds.fullscreen).setVisible(visible)
        }
    }

    /**
     * Clears the flag on the last bound model, stops the player and hides the controls. If nothing
     * was ever bound, model is null and the controls are hidden because of the false fallback.
     */
    fun releasePlayer() {
        model?.isPlaying = false
        playerService.stop(itemView.findViewById(ViewIds.playerView))
        setControlsVisible(model?.isPlaying ?: false)
    }
}

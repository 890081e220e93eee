/*
 * Works like an inline-play video card but shows only a preview image, with no title or
 * description and no play-tap callback. Tapping play sets the model's isPlaying flag and starts
 * the shared PlayerService on this view's PlayerView. Each bind then restores the state from that
 * flag. The model is not stored in a field, so its flag can only change through the play button.
 */
package app.subscription3

import android.view.View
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

class PreviewVideoHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val onFullscreenClickListener: (PlayerInfoModel) -> Unit,
) : BaseViewHolder<VideoModel>(itemView) {

    override fun bind(model: VideoModel) {
        with(itemView) {
            findViewById<AppCompatImageView>(ViewIds.playButton).setOnClickListener {
                // The flag is written to the model so that binding the same model again resumes
                // playback instead of stopping it.
                model.isPlaying = true
                playerService.play(model.videoUrl, findViewById(ViewIds.playerView))
                setControlsVisible(model.isPlaying)
            }
            findViewById<AppCompatImageView>(ViewIds.fullscreen).setOnClickListener {
                // The service's position and playing state are read when the tap happens, not when
                // bind runs.
                onFullscreenClickListener(
                    PlayerInfoModel(
                        url = model.videoUrl,
                        position = playerService.getPosition(),
                        isPlayed = playerService.isPlaying,
                    )
                )
            }
            imageLoader.loadImage(
                url = model.image,
                placeholderId = R.drawable.bg_placeholder_empty,
                imageView = findViewById(ViewIds.videoPreview),
            )
            // The controls follow the model's flag; the play button's visibility is never changed
            // here.
            setControlsVisible(model.isPlaying)
            // When bound to a model that is not playing, the player on this PlayerView is stopped,
            // so playback from an earlier model does not continue here.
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
}

/*
 * Item factory for VideoModel rows. createHolder inflates item_video_playable and gives a
 * PlayableVideoHolder the image loader and player service. onPlayClick takes no argument, while
 * the fullscreen callback receives a PlayerInfoModel.
 */
package app.subscription3

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.audio.PlayerService
import app.image.ImageLoader
import app.model.PlayerInfoModel
import app.model.VideoModel
import com.dravera.next.R

/** The course's video row (view type 3), played inline. */
class VideoItemFactory(
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val onPlayClick: () -> Unit,
    private val onFullscreenClickListener: (PlayerInfoModel) -> Unit
) : ItemFactory<VideoModel>(3, VideoModel::class.java) {

    override fun createHolder(parent: ViewGroup) = PlayableVideoHolder(
        inflate(parent, R.layout.item_video_playable),
        imageLoader,
        playerService,
        onPlayClick,
        onFullscreenClickListener
    )
}

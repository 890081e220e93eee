/*
 * Creates PreviewVideoHolder rows for VideoModel items over the video preview layout. Every holder
 * shares the image loader and player service given to this factory, plus the handler, which takes
 * a PlayerInfoModel.
 */
package items

import android.view.ViewGroup
import app.adapter.ItemFactory
import app.audio.PlayerService
import app.image.ImageLoader
import app.model.PlayerInfoModel
import app.model.VideoModel
import app.subscription3.PreviewVideoHolder
import com.dravera.next.R

/** The day's intro video (view type 6), played inline or full screen through [handler]. */
class VideoItem(
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val handler: (PlayerInfoModel) -> Unit
) : ItemFactory<VideoModel>(6, VideoModel::class.java) {

    override fun createHolder(parent: ViewGroup) =
        PreviewVideoHolder(inflate(parent, R.layout.item_video_preview), imageLoader, playerService, handler)
}

/*
 * Fills a plan header row with a title, a description, an image and an optional video. Each part's
 * visibility depends on whether its source is null or blank. A null PlanDescription leaves all
 * three text and image parts empty. The video part depends only on the separate videoUrl and
 * thumbnailUrl arguments. The video view is given the shared PlayerService and a fullscreen
 * callback only when there is a URL.
 */
package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.model.PlayerInfoModel
import com.dravera.next.R.id as ViewIds
import app.util2.setVisible
import com.dravera.dailypower.domain.entity.workout.PlanDescription
import com.dravera.dailypower.presentation.view.CompositeVideoView
import com.dravera.next.R

class PlanDescriptionHolder(
    itemView: View,
    private val playerService: PlayerService,
    private val onFullscreenClickListener: (PlayerInfoModel) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    fun bindPlan(
        description: PlanDescription?,
        videoUrl: String? = null,
        thumbnailUrl: String? = null,
    ): Unit = with(itemView) {
        findViewById<TextView>(ViewIds.planTitle).apply {
            setVisible(!description?.title.isNullOrBlank())
            // orEmpty writes "" when there is no title, so a recycled view does not keep the text
            // from the previous bind.
            text = description?.title.orEmpty()
        }

        findViewById<TextView>(ViewIds.planDescription).apply {
            setVisible(!description?.description.isNullOrBlank())
            text = description?.description.orEmpty()
        }

        findViewById<AppCompatImageView>(ViewIds.planImage).apply {
            setVisible(!description?.image.isNullOrBlank())

            // A load starts only when image is non-null. The picture is scaled to fit inside the
            // view, then its corners are rounded by the small corner radius, and the placeholder
            // shows until the picture is ready.
            description?.image?.let {
                Glide.with(itemView.context)
                    .load(it)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .transform(
                        FitCenter(),
                        RoundedCorners(itemView.context.resources.getDimensionPixelSize(R.dimen.radius_corners_small))
                    )
                    .into(this)
            }
        }

        findViewById<CompositeVideoView>(ViewIds.planVideo).apply {
            setVisible(!videoUrl.isNullOrBlank())
            // The player service, URL and fullscreen listener are assigned only when the URL is
            // non-blank.
            if (!videoUrl.isNullOrBlank()) {
                this.playerService = this@PlanDescriptionHolder.playerService
                this.url = videoUrl
                // The PlayerInfoModel from the video view is passed on unchanged to the holder's
                // callback.
                this.setOnFullscreenClickListener { playerModel -> this@PlanDescriptionHolder.onFullscreenClickListener(playerModel) }
            }

            // The thumbnail check is separate from the URL check, so a thumbnail can load even
            // when videoUrl is blank.
            if (!thumbnailUrl.isNullOrBlank()) {
                loadThumbnail(
                    url = thumbnailUrl,
                    placeholder = R.drawable.bg_placeholder_empty
                )
            }
        }
    }
}

package app.subscription3

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerService
import app.image.ImageLoaderFactory
import app.model.PlayerInfoModel
import app.ui.ViewIds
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
            text = description?.title.orEmpty()
        }

        findViewById<TextView>(ViewIds.planDescription).apply {
            setVisible(!description?.description.isNullOrBlank())
            text = description?.description.orEmpty()
        }

        findViewById<AppCompatImageView>(ViewIds.planImage).apply {
            setVisible(!description?.image.isNullOrBlank())

            description?.image?.let {
                ImageLoaderFactory.with(itemView.context)
                    .load(it)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .transform(
                        k1.q_2(),
                        k1.y_2(itemView.context.resources.getDimensionPixelSize(R.dimen.radius_corners_small))
                    )
                    .into(this)
            }
        }

        findViewById<CompositeVideoView>(ViewIds.planVideo).apply {
            setVisible(!videoUrl.isNullOrBlank())
            if (!videoUrl.isNullOrBlank()) {
                this.playerService = this@PlanDescriptionHolder.playerService
                this.url = videoUrl
                this.setOnFullscreenClickListener { playerModel -> this@PlanDescriptionHolder.onFullscreenClickListener(playerModel) }
            }

            if (!thumbnailUrl.isNullOrBlank()) {
                loadThumbnail(
                    thumbnailUrl = thumbnailUrl,
                    defaultImageRes = R.drawable.bg_placeholder_empty
                )
            }
        }
    }
}

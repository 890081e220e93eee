/*
 * Builds ViewPager pages, one per TrainingModel, each inflated from a video-preview layout with a
 * title, image, second text line and player. The category type of the shared TrainingModel2
 * decides which fields fill the title and second line. Tapping play reveals the player and passes
 * the activity video to the shared PlayerService. The full-screen and more-info buttons pass a
 * video URL to the supplied callback. instantiateItem adds each page and returns the view itself
 * as its key, which destroyItem removes and isViewFromObject matches.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.audio.PlayerService
import app.image.ImageLoader
import app.model.TrainingModel2
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryType
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.next.R

class TrainingPagerAdapter(
    private val trainingCategoryModel: TrainingModel2,
    private val items: List<TrainingModel>,
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val onFullscreenClickListener: (videoUrl: String) -> Unit
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view returned by instantiateItem, so this cast holds for every page
        // this adapter creates.
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching to the container; the view is added explicitly just before
        // returning.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.item_meal_video_preview, container, false) as ViewGroup

        val titleView: TextView = view.findViewById(R.id.title)
        val imageView: ImageView = view.findViewById(R.id.img)
        val caloricityView: TextView = view.findViewById(R.id.caloricity)
        val btnPlay: View = view.findViewById(R.id.btnPlay)
        val playerView: PlayerView = view.findViewById(R.id.playerView)
        val fullscreen: View = view.findViewById(R.id.fullscreen)
        val trainingInfo: View = view.findViewById(R.id.buttonMoreInfo)

        val trainingModel = items[position]

        // Every TrainingCategoryType has a branch with no else. Rest shows a fixed string instead
        // of model data, and group shows the level as its title.
        val title = when (trainingCategoryModel.type) {
            TrainingCategoryType.rest -> container.context.getString(R.string.label_rest)
            TrainingCategoryType.exercise -> trainingModel.exerciseName
            TrainingCategoryType.group -> trainingModel.level
        }
        titleView.text = title

        imageLoader.loadImage(
            trainingModel.activityGif,
            R.drawable.bg_placeholder_empty,
            imageView, roundCorners = true
        )

        // Group leaves this line blank, while rest and exercise both show the level.
        val caloricity = when (trainingCategoryModel.type) {
            TrainingCategoryType.rest -> trainingModel.level
            TrainingCategoryType.exercise -> trainingModel.level
            TrainingCategoryType.group -> ""
        }
        caloricityView.text = caloricity

        // Every new page starts with the player and full-screen button hidden; they appear only
        // after play is tapped.
        playerView.setVisible(false)
        fullscreen.setVisible(false)

        // An empty detailed video string hides the more-info button.
        trainingInfo.setVisible(trainingModel.detailedVideo.isNotEmpty())
        btnPlay.setOnClickListener {
            playerView.setVisible(true)
            fullscreen.setVisible(true)
            playerService.play(trainingModel.activityVideo, playerView)
        }

        fullscreen.setOnClickListener { onFullscreenClickListener(trainingModel.activityVideo) }

        // Uses the same callback as full-screen, but passes the detailed video instead of the
        // activity video.
        trainingInfo.setOnClickListener { onFullscreenClickListener(trainingModel.detailedVideo) }

        container.addView(view)
        return view
    }
}

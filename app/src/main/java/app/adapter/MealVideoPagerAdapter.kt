/*
 * Builds one pager page per dish, showing its image, title and calorie label, with the player
 * hidden until the play button is tapped. Tapping play shows the player and fullscreen button and
 * plays the dish's video through the shared PlayerService. The fullscreen button hands the video
 * link to the callback. instantiateItem adds each page to the container and returns the page view
 * itself as the key, and destroyItem removes it again.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.next.R
import app.audio.PlayerService
import app.image.ImageLoader
import app.model.DishModel
import app.util2.setVisible

class MealVideoPagerAdapter(
    private val items: List<DishModel>,
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService,
    private val onFullscreenClickListener: (String) -> Unit
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int = items.size

    /**
     * Identity comparison works because instantiateItem returns the inflated page view as its key
     * object.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mediaView = LayoutInflater.from(container.context).inflate(
            R.layout.item_meal_video_preview, container, false
        ) as ViewGroup

        val title = mediaView.findViewById<TextView>(R.id.title)
        val img = mediaView.findViewById<ImageView>(R.id.img)
        val caloricity = mediaView.findViewById<TextView>(R.id.caloricity)
        val btnPlay = mediaView.findViewById<View>(R.id.btnPlay)
        val playerView = mediaView.findViewById<PlayerView>(R.id.playerView)
        val fullscreen = mediaView.findViewById<View>(R.id.fullscreen)

        // A null image link is passed as an empty string, along with the placeholder drawable.
        imageLoader.loadImage(items[position].imgLink.orEmpty(), R.drawable.bg_placeholder_empty, img, true)
        title.text = items[position].title
        caloricity.text = container.context.resources.getString(R.string.label_calories, items[position].caloricity)

        // Every new page starts with the player and fullscreen button hidden, whatever the last
        // page showed.
        playerView.setVisible(false)
        fullscreen.setVisible(false)

        btnPlay.setOnClickListener {
            playerView.setVisible(true)
            fullscreen.setVisible(true)
            // A dish with no video link is passed to the player as an empty string.
            playerService.play(items[position].video.orEmpty(), playerView)
        }
        fullscreen.setOnClickListener { onFullscreenClickListener(items[position].video.orEmpty()) }

        container.addView(mediaView)
        return mediaView
    }
}

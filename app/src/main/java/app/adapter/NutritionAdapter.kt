/*
 * Shows a mixed list of two row kinds: a ration info row with a preview image, an expandable
 * description and an inline video player, and rows holding one or two meal cards. submitItems
 * replaces the whole list. getItemViewType reads each model's type, and onCreateViewHolder maps 0
 * to the info layout and 1 to the meals layout. onBindViewHolder chooses the cast of the item's
 * data by holder class. Meal and fullscreen taps go out through callbacks, while inline playback
 * goes through playerService.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PlayerService
import app.image.ImageLoader
import app.model.MealModel
import app.model.NutritionModel
import app.model.RationModel
import app.nutrition.NutritionFragment
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.dravera.dailypower.presentation.view.ExpandableTextView
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds

class NutritionAdapter(
    private val callbacks: NutritionFragment.ItemClickListener,
    private val imageLoader: ImageLoader,
    private val playerService: PlayerService
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; it changes only through submitItems.
     */
    private val items = mutableListOf<NutritionModel<Any>>()

    /**
     * The new elements are copied into the adapter's own list, so later edits to the caller's list
     * have no effect until it is submitted again; there is no diffing, so every visible row is
     * rebound.
     */
    fun submitItems(newDataSet: List<NutritionModel<Any>>) {
        items.clear()
        items.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    /**
     * The model's type decides the holder: 0 gives an info row, 1 a meals row, and any other value
     * makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position].data
        // The cast follows the holder class, so an item of type 0 must carry a RationModel and an
        // item of type 1 a Pair whose second meal may be null.
        when (holder) {
            is InfoViewHolder -> holder.bind(data as RationModel)
            is MealsViewHolder -> holder.bind(data as Pair<MealModel, MealModel?>)
            else -> throw Exception("Invalid nutrition item view type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> MealsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_nutrition_meals,
                    parent,
                    false
                )
            )

            0 -> InfoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_nutrition_info,
                    parent,
                    false
                )
            )

            else -> throw Exception("Invalid nutrition item view type")
        }
    }

    /**
     * Holds the video URL from the last bind. Each bind hides the player until play is tapped.
     */
    inner class InfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val previewImage = view.findViewById<AppCompatImageView>(ViewIds.imgVideoPreview)

        private val description: ExpandableTextView = view.findViewById(ViewIds.tvDescription)

        /**
         * Assigned in bind and read by the play and fullscreen handlers, so those handlers depend
         * on a bind having run first.
         */
        private lateinit var video: String
        private val playerView = view.findViewById<PlayerView>(ViewIds.playerView)
        private val fullscreenButton = view.findViewById<AppCompatImageView>(ViewIds.fullscreen)

        /**
         * Listeners are attached once per holder. They read the video field when tapped, so a
         * recycled holder acts on the row it is currently showing.
         */
        init {
            view.findViewById<AppCompatImageView>(ViewIds.btnPlay).setOnClickListener {
                onPlayClick(
                    itemView
                )
            }
            description.setOnClickListener { onExpandClick(description) }
        }

        /**
         * Reveals the player and the fullscreen button, then hands the current URL and the player
         * view inside itemView to playerService.
         */
        fun onPlayClick(view: View) {
            playerView.setVisible(true)
            fullscreenButton.setVisible(true)
            playerService.play(video, view.findViewById(ViewIds.playerView))
        }

        fun onExpandClick(view: View) {
            description.setCollapsed(false)
        }

        /**
         * Fullscreen opening is left to the fragment callback, which receives the URL rather than
         * the player.
         */
        fun onFullscreenClick() {
            callbacks.onVideoClick(video)
        }

        /**
         * Null image link, description and video fall back to empty strings. The player and
         * fullscreen button are hidden again, so a recycled row that had been playing starts with
         * its preview showing.
         */
        fun bind(data: RationModel) {
            imageLoader.loadImage(
                data.imgLink.orEmpty(),
                R.drawable.bg_placeholder_empty,
                previewImage
            )
            description.text = data.desc.orEmpty()
            playerView.setVisible(false)
            fullscreenButton.setVisible(false)
            video = data.video.orEmpty()
            fullscreenButton.setOnClickListener {
                onFullscreenClick()
            }
        }
    }

    /**
     * Fills up to two meal cards side by side. The first card is always filled and the second only
     * when the pair has a second meal.
     */
    inner class MealsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val firstImage = view.findViewById<AppCompatImageView>(ViewIds.imgFirst)
        private val secondImage = view.findViewById<AppCompatImageView>(ViewIds.imgSecond)
        private val firstTitle: TextView = view.findViewById(ViewIds.tvFirstTitle)
        private val secondTitle: TextView = view.findViewById(ViewIds.tvSecondTitle)
        private val firstCard = view.findViewById<CardView>(ViewIds.cardFirst)
        private val secondCard = view.findViewById<CardView>(ViewIds.cardSecond)

        private fun onFirstCardClick(meals: Pair<MealModel, MealModel?>) {
            callbacks.onMealClick(meals.first)
        }

        /**
         * The second card's listener is attached only inside the let block below, so this runs
         * only for pairs that have a second meal.
         */
        private fun onSecondCardClick(meals: Pair<MealModel, MealModel?>) {
            callbacks.onMealClick(meals.second!!)
        }

        fun bind(data: Pair<MealModel, MealModel?>) {
            imageLoader.loadImage(
                data.first.imgLink.orEmpty(),
                R.drawable.ic_image_placeholder,
                firstImage
            )
            firstTitle.text = data.first.title
            // INVISIBLE, not GONE, keeps the card's space in the layout. Hiding it first means a
            // recycled holder does not show an earlier pair's second meal.
            secondCard.visibility = View.INVISIBLE
            firstCard.setOnClickListener { onFirstCardClick(data) }

            // For Pair(mealA, null) only the first card is filled and the second stays invisible.
            // For Pair(mealA, mealB) both cards are filled and clickable.
            data.second?.let { meal ->
                imageLoader.loadImage(meal.imgLink.orEmpty(), R.drawable.ic_image_placeholder, secondImage)
                secondTitle.text = meal.title
                secondCard.visibility = View.VISIBLE
                secondCard.setOnClickListener { onSecondCardClick(data) }

            }

        }
    }

}

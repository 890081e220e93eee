package meal

import app.adapter.MealVideoPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.audio.PlayerService
import com.github.vivchar.viewpagerindicator.ViewPagerIndicator
import com.dravera.dailypower.presentation.view.DPToolbar
import com.dravera.next.R
import app.di.AppComponent2
import fragment.BaseFragment2
import ids.ViewIds
import app.image.ImageLoader
import app.model.MealDetailModel
import model.PlayerInfoModel
import app.di2.AppModule
import util.addOnPageSelectedListener
import util.argument
import javax.inject.Inject

class MealFragment : BaseFragment2<MealFragment>(), MealView {

    @Inject lateinit var  presenter: MealPresenter
    @Inject lateinit var  imageLoader: ImageLoader
    @Inject lateinit var playerService : PlayerService

    /**
     * These keys must match the ones newInstance writes.
     */
    val id by argument<Int>("item_id")
    val title by argument<CharSequence>("item_title")

    override fun injectDependencies() {
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                    .appModule(AppModule(this))
                    .appComponent(appComponent())
                    .build().inject(this)
        }
    }

    override fun setupViews() {
        presenter.loadMeal(id)
        setupToolbar()
        setupPager()
    }

    /**
     * Seeks first, then resumes or pauses to match the model's saved play state.
     */
    override fun updatePlayerInfo(playerInfoModel: PlayerInfoModel) {
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.resume()
        } else playerService.pause()
    }

    /**
     * Falls back to an empty title when the argument is absent.
     */
    private fun getItemTitle() = arguments?.getString("item_title") ?: ""

    override fun showMealList(meal: MealDetailModel) {
        view!!.findViewById<ViewPager>(ViewIds.LAYOUT_MEAL_PAGER_VIEW).adapter =
                MealVideoPagerAdapter(meal.dishes, imageLoader, playerService) {
                    // Fullscreen receives the current position and play state so playback can
                    // continue from there.
                    presenter.openFullscreen(PlayerInfoModel(it, playerService.currentPosition, playerService.isPlaying))
                }
        // Keeps every dish page alive instead of recreating off-screen pages.
        view!!.findViewById<ViewPager>(ViewIds.LAYOUT_MEAL_PAGER_VIEW).offscreenPageLimit = meal.dishes.size
        view!!.findViewById<ViewPagerIndicator>(ViewIds.LAYOUT_MEAL_INDICATOR).setupWithViewPager(
                view!!.findViewById(ViewIds.LAYOUT_MEAL_PAGER_VIEW)
        )
        // Dishes must be non-empty, since first() throws on an empty list.
        view!!.findViewById<TextView>(ViewIds.LAYOUT_MEAL_TXT_DESC).text = meal.dishes.first().desc
        view!!.findViewById<ViewPager>(ViewIds.LAYOUT_MEAL_PAGER_VIEW).addOnPageSelectedListener {
            view!!.findViewById<TextView>(ViewIds.LAYOUT_MEAL_TXT_DESC).text = meal.dishes[it].desc
            // Stops playback so the page left behind does not keep playing.
            playerService.stop()
        }
    }

    private fun setupToolbar() {
        view!!.findViewById<DPToolbar>(ViewIds.LAYOUT_MEAL_TOOLBAR).run {
            setTitle(getItemTitle())
            setBackButton { presenter.goBack() }
        }
    }

    private fun setupPager() {
        view!!.findViewById<ViewPager>(ViewIds.LAYOUT_MEAL_PAGER_VIEW).run {
            // Lets neighbouring pages draw outside their own bounds.
            clipChildren = false
            // Gap between pages, in pixels.
            pageMargin = 30
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meal, container, false)
    }

    override fun onDestroyView() = super.onDestroyView()

    companion object Factory {
        fun newInstance(itemId: Int, title: CharSequence?) = MealFragment().also {
            it.arguments = with(Bundle()) {
                putInt("item_id", itemId)
                putCharSequence("item_title", title)
                this
            }
        }
    }
}

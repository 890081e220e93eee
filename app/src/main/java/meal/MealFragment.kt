/*
 * Shows one meal as a swipeable pager of dishes, with the current dish's description underneath
 * and a toolbar holding the meal title and a back button. After injection, setupViews asks the
 * presenter to load the meal, and the presenter's callbacks showMealList and updatePlayerInfo fill
 * in the content. All pages share one injected playerService, which the pager adapter, the
 * fullscreen callback and the page listener all drive. The argument keys written by the Factory
 * must match the ones the delegated properties read.
 */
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
import app.base.BaseFragment
import com.dravera.next.R.id as ViewIds
import app.image.ImageLoader
import app.model.MealDetailModel
import app.model.PlayerInfoModel
import app.di2.AppModule
import app.util2.addOnPageSelectedListener
import app.util2.argument
import javax.inject.Inject

class MealFragment : BaseFragment<MealView>(), MealView {

    @Inject lateinit var  presenter: MealPresenter
    @Inject lateinit var  imageLoader: ImageLoader
    @Inject lateinit var playerService : PlayerService

    val mealId by argument<Int>("item_id")
    val title by argument<CharSequence>("item_title")

    override fun injectDependencies() {
        // A presenter that is already set marks the injection as done, so repeated calls skip
        // rebuilding the component.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                    .appModule(AppModule(this))
                    .component(appComponent())
                    .build().inject(this)
        }
    }

    override fun setupViews() {
        // The view must already be inflated, because both setup helpers below dereference view
        // with !!.
        presenter.loadMeal(mealId)
        setupToolbar()
        setupPager()
    }

    override fun updatePlayerInfo(playerInfoModel: PlayerInfoModel) {
        // The position is restored before play or pause is chosen, so playback picks up from the
        // saved point.
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else playerService.pause()
    }

    private fun getItemTitle() = arguments?.getString("item_title") ?: ""

    override fun showMealList(meal: MealDetailModel) {
        view!!.findViewById<ViewPager>(ViewIds.pagerView).adapter =
                MealVideoPagerAdapter(meal.dishes, imageLoader, playerService) {
                    // Takes a snapshot of the service's current position and playing flag, so the
                    // fullscreen screen can continue from the same point.
                    presenter.openFullscreen(PlayerInfoModel(it, playerService.getPosition(), playerService.isPlaying))
                }
        // A limit equal to the dish count keeps every page alive, so swiping never recreates a
        // page's views.
        view!!.findViewById<ViewPager>(ViewIds.pagerView).offscreenPageLimit = meal.dishes.size
        view!!.findViewById<ViewPagerIndicator>(ViewIds.indicator).setupWithViewPager(
                view!!.findViewById(ViewIds.pagerView)
        )
        // dishes must not be empty, because first() throws on an empty list.
        view!!.findViewById<TextView>(ViewIds.txtDesc).text = meal.dishes.first().desc
        view!!.findViewById<ViewPager>(ViewIds.pagerView).addOnPageSelectedListener {
            // Keeps the description matched to the page the user has just selected, and stops the
            // shared service so it does not go on with the dish that was left.
            view!!.findViewById<TextView>(ViewIds.txtDesc).text = meal.dishes[it].desc
            playerService.stop()
        }
    }

    private fun setupToolbar() {
        view!!.findViewById<DPToolbar>(ViewIds.toolbar).run {
            title = getItemTitle()
            setBackButton { presenter.goBack() }
        }
    }

    private fun setupPager() {
        view!!.findViewById<ViewPager>(ViewIds.pagerView).run {
            clipChildren = false
            // ViewPager takes pageMargin in pixels. With clipChildren off, nearby pages can draw
            // outside their own bounds.
            pageMargin = 30
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_meal, container, false)
    }

    override fun onDestroyView() = super.onDestroyView()

    companion object Factory {
        // title may be null and is stored as it is; mealId and title read these same two keys.
        fun newInstance(itemId: Int, title: CharSequence?) = MealFragment().also {
            it.arguments = with(Bundle()) {
                putInt("item_id", itemId)
                putCharSequence("item_title", title)
                this
            }
        }
    }
}

/*
 * Shows the nutrition screen: a two-tab TabLayout over a RecyclerView whose items come from
 * NutritionPresenter through the NutritionView callbacks. Injection builds the presenter and
 * services once, and setupViews then creates the adapter and the tab listener, so showData and the
 * other callbacks need setupViews to have run first. Tab changes go to presenter.selectTab, which
 * answers with showData for that tab. The shared PlayerService is given to the adapter and stopped
 * whenever the list is replaced. It is restored through seekToPosition when the player screen
 * returns.
 */
package app.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NutritionAdapter
import app.base.BaseFragment
import app.audio.PlayerService
import app.di.AppComponent2
import app.di2.AppModule
import app.image.ImageLoader
import app.model.MealModel
import app.model.NutritionModel
import app.model.PlayerInfoModel
import app.util2.setOnTabSelectedListenerUnchecked
import com.google.android.material.tabs.TabLayout
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.next.R
import com.dravera.next.R.id as ViewIds
import javax.inject.Inject

class NutritionFragment : BaseFragment<NutritionView>(), NutritionView {

    @Inject
    lateinit var presenter: NutritionPresenter

    /**
     * Assigned in setupRecyclerView and read by showData, so a call to showData before setupViews
     * would throw for an uninitialized lateinit.
     */
    lateinit var adapter: NutritionAdapter

    /**
     * onVideoClick gets only the URL. The fragment adds the player's position and playing state
     * before passing it on.
     */
    interface ItemClickListener {
        fun onVideoClick(videoUrl: String)
        fun onMealClick(meal: MealModel)
    }

    @Inject
    lateinit var playerService: PlayerService

    @Inject
    lateinit var imageLoader: ImageLoader

    companion object Factory {
        fun create(): NutritionFragment {
            return NutritionFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_nutrition, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun injectDependencies() {
        // Injection is skipped once presenter is set, so a repeated call keeps the existing
        // presenter, player service and image loader instead of building a new component.
        if (!::presenter.isInitialized) {
            AppComponent2.builder().appModule(AppModule(this)).component(appComponent()).build().inject(this)
        }
    }

    override fun setupViews() {
        (activity as? MainActivity)?.selectMenuItem(R.id.menu_nutrition)
        setupRecyclerView()
        setupTabListener()
    }

    private fun setupTabListener() {
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        tabLayout.setOnTabSelectedListenerUnchecked {
            // The position is read from the layout when the event fires, so the presenter gets the
            // index of the tab that is selected at that moment.
            presenter.selectTab(tabLayout.selectedTabPosition)
        }
    }

    private fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Video clicks build a PlayerInfoModel from the URL plus playerService.getPosition() and
        // playerService.isPlaying. The presenter later hands it back to seekToPosition.
        adapter = NutritionAdapter(object : ItemClickListener {
            override fun onVideoClick(videoUrl: String) {
                presenter.openPlayer(PlayerInfoModel(videoUrl, playerService.getPosition(), playerService.isPlaying))
            }

            override fun onMealClick(meal: MealModel) {
                presenter.openMeal(meal)
            }
        }, imageLoader, playerService)
        recyclerView.adapter = adapter
    }

    override fun showContainer() {
        requireView().findViewById<ConstraintLayout>(ViewIds.container).visibility = View.VISIBLE
    }

    override fun hideContainer() {
        requireView().findViewById<ConstraintLayout>(ViewIds.container).visibility = View.GONE
    }

    override fun showData(dataSet: List<NutritionModel<Any>>, tabIndex: Int) {
        // The player is stopped before new items are submitted, so a video from the replaced list
        // does not keep playing. getTabAt returns null for an index past the last tab, and then no
        // tab is selected.
        playerService.stop()
        adapter.submitItems(dataSet)
        requireView().findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(tabIndex)?.select()
    }

    override fun setTabTitles(firstTabTitle: String, secondTabTitle: String) {
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        // The layout is expected to provide tabs 0 and 1, and ?. skips the title of a tab that is
        // missing.
        tabLayout.getTabAt(0)?.text = firstTabTitle
        tabLayout.getTabAt(1)?.text = secondTabTitle
    }

    override fun stopPlayer() {
        playerService.stop()
    }

    override fun seekToPosition(playerInfoModel: PlayerInfoModel) {
        // The position is applied first, and then play() or pause() is chosen from isPlayed.
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }
}

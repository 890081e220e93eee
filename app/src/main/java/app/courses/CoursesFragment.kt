/*
 * Shows the workout courses screen: a row of course tabs, a welcome video with its title,
 * description and inline player, and a list for the selected course. The list holds that course's
 * video, a label and its plans. The injected presenter loads data and calls back through the
 * CoursesView methods here, while clicks on tabs, buttons and list items are passed back to it. A
 * single PlayerService is used both by the welcome player view and by the video item factory. The
 * adapter is built lazily from the injected fields, so injection has to happen before setupViews
 * touches it.
 */
package app.courses

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemsController
import app.audio.PlayerService
import app.base.BaseFragment
import app.di.AppComponent2
import app.di2.AppModule
import app.image.ImageLoader
import app.model.CourseModel
import app.model.PlayerInfoModel
import app.model.WelcomeVideoModel
import com.dravera.next.R.id as ViewIds
import app.subscription3.PlaceholderItemFactory
import app.subscription3.PlanItemFactory
import app.subscription3.PlayableVideoHolder
import app.subscription3.VideoItemFactory
import app.util2.setOnTabSelectedListener
import app.util2.setVisible
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.dravera.dailypower.presentation.activity.main.MainActivity
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.dailypower.presentation.view.ExpandableTextView
import com.dravera.next.R
import javax.inject.Inject

class CoursesFragment : BaseFragment<CoursesView>(), CoursesView {

    companion object {
        fun newInstance(): CoursesFragment {
            return CoursesFragment()
        }
    }

    @Inject
    lateinit var presenter: CoursesPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var playerService: PlayerService

    /**
     * Built on first access, which happens in setupViews, so presenter, imageLoader and
     * playerService must already be injected by then; the factories' lambdas and method references
     * send item clicks and player changes back to the presenter.
     */
    private val courseAdapter: ItemsController by lazy {
        ItemsController(
            VideoItemFactory(
                imageLoader,
                playerService,
                { presenter.resetPlayer() },
                { playerInfoModel ->
                    presenter.onPlayerInfoChanged(playerInfoModel)
                }
            ),
            PlanItemFactory(
                imageLoader,
                presenter::onCourseMoreInfoClick,
                { planModel: PlanModel ->
                    presenter.openCalendar(planModel)
                }
            )
            ,
            PlaceholderItemFactory()
        )
    }

    override fun injectDependencies() {
        // Injection only runs when presenter is still unset, so a repeated call keeps the existing
        // presenter instead of building a new component and replacing it.
        if (!this::presenter.isInitialized) {
            AppComponent2.builder().appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_courses, container, false)
    }

    override fun setupViews() {
        val mainActivity = activity
        // The workout menu item is highlighted only when the host is MainActivity; any other host
        // is left untouched.
        if (mainActivity is MainActivity) {
            mainActivity.selectMenuItem(R.id.menu_workout)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvCourses).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ViewIds.rvCourses).adapter = courseAdapter
    }

    override fun stopPlayback() {
        // Only adapter position 0 is checked, because showSelectedCourse always adds the course
        // video first; if that holder is not bound or is not a PlayableVideoHolder, the as? cast
        // gives null and nothing is released.
        val holder = requireView().findViewById<RecyclerView>(ViewIds.rvCourses)
            .findViewHolderForAdapterPosition(0) as? PlayableVideoHolder
        holder?.releasePlayer()
    }

    override fun playVideo(url: String) {
        val playerView = requireView().findViewById<PlayerView>(ViewIds.playerView)
        playerService.play(url, playerView)
    }

    override fun showPlayer(visible: Boolean) {
        // The player and its fullscreen button are always shown or hidden together.
        requireView().findViewById<PlayerView>(ViewIds.playerView).setVisible(visible)
        requireView().findViewById<AppCompatImageView>(ViewIds.fullscreen).setVisible(visible)
    }

    override fun updatePlayerState(playerInfoModel: PlayerInfoModel) {
        // The position is restored before play or pause, so playback resumes where the video
        // screen left it; the presenter calls this with the result returned from that screen.
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }

    override fun hidePlayer() {
        val playerView = requireView().findViewById<PlayerView>(ViewIds.playerView)
        playerService.stop(playerView)
    }

    override fun showCourses(courses: List<CourseModel>) {
        var selectedTab: TabLayout.Tab? = null
        // Listeners are cleared before tabs are rebuilt. TabLayout auto-selects the first tab
        // added to an empty layout, and with the old listener still attached that selection would
        // reach presenter.selectCourse during the rebuild.
        requireView().findViewById<TabLayout>(ViewIds.tabWorkouts).clearOnTabSelectedListeners()
        requireView().findViewById<TabLayout>(ViewIds.tabWorkouts).removeAllTabs()
        courses.forEach {
            val tab = requireView().findViewById<TabLayout>(ViewIds.tabWorkouts).newTab()
                .setTag(it)
                .setText(it.name)
            requireView().findViewById<TabLayout>(ViewIds.tabWorkouts).addTab(tab)
            // If several courses are flagged as selected, the last one wins; if none is,
            // selectedTab stays null and the posted select does nothing, leaving the auto-selected
            // first tab.
            if (it.isSelected) {
                selectedTab = tab
            }
        }
        requireView().findViewById<TabLayout>(ViewIds.tabWorkouts)
            .setOnTabSelectedListener {
                // The tag is the CourseModel stored with setTag when the tab was created, so the
                // cast matches what was put in.
                presenter.selectCourse(it.tag as CourseModel)
            }

        requireView().findViewById<View>(ViewIds.tabTopDivider).setVisible(true)
        requireView().findViewById<View>(ViewIds.tabBottomDivider).setVisible(true)

        // Selecting is posted to the main looper, so it runs after this call returns and after the
        // new listener is attached.
        Handler(Looper.getMainLooper()).post { selectedTab?.select() }
    }

    override fun showSelectedCourse(courseModel: CourseModel) {
        // The order of items matters: the video goes to position 0, which stopPlayback depends on,
        // then the label, then every plan.
        courseAdapter.clearItems()
        courseAdapter.addItem(courseModel.video, 3)
        courseAdapter.addItem(getString(R.string.label_course_choose), 11)
        courseAdapter.addItems(courseModel.plans)
        // The whole list is refreshed, since the items are replaced wholesale.
        courseAdapter.notifyDataSetChanged();
    }

    override fun bind(data: WelcomeVideoModel) {
        requireView().findViewById<AppCompatImageView>(ViewIds.btnPlay).setOnClickListener {
            presenter.onPlayVideo()
        }
        requireView().findViewById<AppCompatImageView>(ViewIds.fullscreen).setOnClickListener {
            // Sends the current URL, playback position and playing flag to the presenter, which
            // opens the video screen with them.
            presenter.onPlayerInfoChanged(
                PlayerInfoModel(data.videoUrl, playerService.getPosition(), playerService.isPlaying)
            )
        }
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = data.title
        requireView().findViewById<TextView>(ViewIds.tvShortDescription).text = data.shortDescription
        imageLoader.loadImage(
            data.image,
            R.drawable.bg_placeholder_empty,
            requireView().findViewById<AppCompatImageView>(ViewIds.ivVideoPreview)
        )
        // The play button is hidden when the video URL is empty.
        requireView().findViewById<AppCompatImageView>(ViewIds.btnPlay).setVisible(data.videoUrl.isNotEmpty())
        showPlayer(data.isPlaying)
        // The model's isPlaying flag decides whether the inline player starts with the URL or is
        // stopped, matching the visibility just set by showPlayer.
        if (data.isPlaying) {
            val playerView = requireView().findViewById<PlayerView>(ViewIds.playerView)
            playerService.play(data.videoUrl, playerView)
        } else {
            val playerView = requireView().findViewById<PlayerView>(ViewIds.playerView)
            playerService.stop(playerView)
        }
        requireView().findViewById<ExpandableTextView>(ViewIds.tvDescription).text = data.description
        // A tap expands the description and never collapses it again.
        requireView().findViewById<ExpandableTextView>(ViewIds.tvDescription).setOnClickListener {
            requireView().findViewById<ExpandableTextView>(ViewIds.tvDescription).setCollapsed(false)
        }
    }
}

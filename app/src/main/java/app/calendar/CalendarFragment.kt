/*
 * Shows a workout calendar: a strip of week tabs, a horizontal list of days and a vertical list of
 * the selected day's training items. Setup injects the presenter once and hands it the transition
 * model read from the fragment arguments. The presenter then drives the screen through the
 * CalendarView callbacks (showWeeks, showDays, showDay, showDayBlocked, updatePlayer). User
 * actions go back to the presenter through small function objects handed to the item renderers,
 * and onDaySelected also updates day highlighting locally before notifying the presenter.
 */
package app.calendar

import app.adapter.ItemsController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.PlayerService
import app.base.BaseFragment
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.WorkoutDay as WorkoutDayModel
import com.dravera.dailypower.presentation.view.CenterLayoutManager
import com.dravera.dailypower.presentation.view.TabView
import com.dravera.next.R
import app.di.AppComponent2
import app.image.ImageLoader
import items.CommunityItem
import items.CompleteDayItem
import items.DaysAdapterItems
import items.PrimaryActionItem
import items.TrainingCategoryItems
import items.VideoItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_calendar.*
import app.model.PlayerInfoModel
import app.model.TrainingModel2 as TrainingCategoryModel
import app.model.VideoModel
import app.model.WeekModel
import app.di2.AppModule
import app.util2.argument
import app.util2.setOnTabSelectedListener
import app.util2.setVisible

class CalendarFragment : BaseFragment<CalendarView>(), CalendarView {

    /**
     * Read from the arguments under the key "model", which must match the key written in
     * newInstance.
     */
    private val model by argument<CalendarTransitionModel>("model")

    @Inject
    lateinit var presenter: WorkoutCalendarPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var playerService: PlayerService

    /**
     * Built lazily so the day renderer gets a callback that routes taps to onDaySelected on this
     * fragment.
     */
    private val daysAdapter by lazy {
        ItemsController(
            DaysAdapterItems(
                DaySelectedRef(
                    this
                )
            )
        )
    }

    /**
     * The lazy block reads presenter and imageLoader, so its first use must come after injection;
     * touching it earlier throws UninitializedPropertyAccessException on the lateinit fields.
     */
    private val trainingAdapter by lazy {
        ItemsController(
            VideoItem(
                imageLoader,
                playerService,
                handler = VideoSelectedHandler(this)
            ),
            PrimaryActionItem(handler = PrimaryActionHandler(this)),
            CommunityItem(OpenCommunityAction(this)),
            TrainingCategoryItems(imageLoader, TrainingCategoryClickRef(presenter)),
            CompleteDayItem(CompleteDayRef(presenter))
        )
    }

    /**
     * The isInitialized guard makes the component build, the injection and setCalendarModel run
     * only once per fragment instance, even if this method is called again.
     */
    override fun injectDependencies() {
        if (!::presenter.isInitialized) {
            AppComponent2
                .builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)

            presenter.setCalendarModel(model)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    /**
     * The back button and the menu button both delegate to the presenter, and each list gets its
     * own layout manager before its adapter is attached.
     */
    override fun setupViews() {
        toolbar.title = model.title
        toolbar.setBackButton { presenter.goBack() }
        toolbar.setMenuButton { presenter.onClearCourseClicked() }

        trainingCategoriesRecyclerView.layoutManager = LinearLayoutManager(context)
        trainingCategoriesRecyclerView.adapter = trainingAdapter
        daysRecyclerView.layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        daysRecyclerView.adapter = daysAdapter
    }

    /**
     * Old listeners are cleared first, and the new listener is attached only after every tab is
     * added, so the select() of the preselected tab does not reach presenter.onWeekSelected. Each
     * tab carries its WeekModel as the tag, which the listener reads back; a tab whose tag is not
     * a WeekModel is ignored.
     */
    override fun showWeeks(weeks: List<WeekModel>) {
        tabsWeeks.clearOnTabSelectedListeners()
        tabsWeeks.removeAllTabs()
        weeks.forEach { model ->
            tabsWeeks.newTab()
                .setText(buildWeekTitle(model.name, model.completed))
                .setTag(model)
                .setCustomView(
                    TabView(
                        context = requireContext(),
                        text = model.name,
                        inactive = model.completed,
                        selected = model.selected
                    )
                )
                .also { tabsWeeks.addTab(it) }
                .apply {
                    if (model.selected) {
                        select()
                    }
                }

        }
        tabsWeeks.setOnTabSelectedListener {
            (it.tag as? WeekModel)?.let {
                presenter.onWeekSelected(it)
            }
        }
        topDivider.setVisible(true)
    }

    /**
     * The scroll is posted so it runs after the adapter change has been laid out; the safe call
     * covers the view being gone by the time the posted block runs.
     */
    override fun showDays(daysModels: List<WorkoutDayModel>) {
        daysAdapter.setItems(daysModels)
        daysAdapter.notifyDataSetChanged()

        daysRecyclerView.post {
            // The first highlighted day is treated as the selected one. If none is set, the
            // index is -1 and no scroll happens.
            val firstSelectedIndex = daysModels.indexOfFirst { it.isHighlighted }
            if (firstSelectedIndex >= 0) {
                daysRecyclerView?.smoothScrollToPosition(firstSelectedIndex)
            }
        }
    }

    /**
     * Items are added in a fixed order: video (only if it has a URL), warm-up label (only if
     * warmUp is non-empty), community entry, all categories, then the complete-day entry if
     * canComplete. For example, an empty video URL, an empty warm-up and canComplete false leave
     * the community entry followed by the categories.
     */
    override fun showDay(
        trainingCategories: List<TrainingCategoryModel>,
        warmUp: String,
        video: VideoModel,
        canComplete: Boolean
    ) {
        tvDayBlocked.setVisible(false)
        trainingAdapter.clearItems()
        // view types: 6 video, 5 warm-up, 13 community, 7 complete day
        if (video.videoUrl.isNotEmpty()) {
            trainingAdapter.addItem(video, 6)
        }
        if (warmUp.isNotEmpty()) {
            trainingAdapter.addItem(getString(R.string.label_warm_up), 5)
        }
        trainingAdapter.addItem(getString(R.string.btn_join_the_community), 13)
        trainingAdapter.addItems(trainingCategories)
        // Jumps back to the top only when no category is completed yet.
        if (trainingCategories.none { it.isCompleted }) {
            trainingCategoriesRecyclerView.scrollToPosition(0)
        }
        if (canComplete)
            trainingAdapter.addItem(getString(R.string.label_complete_day), 7)
        trainingAdapter.notifyDataSetChanged()
    }

    /**
     * Hides every training item and shows only the blocked message; showDay hides that message
     * again.
     */
    override fun showDayBlocked() {
        tvDayBlocked.setVisible(true)
        trainingAdapter.clearItems()
        trainingAdapter.notifyDataSetChanged()
    }

    /**
     * The position is applied before play or pause, so playback resumes from the presenter's
     * position rather than the player's previous one.
     */
    override fun updatePlayer(playerInfoModel: PlayerInfoModel) {
        playerService.setPosition(playerInfoModel.position)
        if (playerInfoModel.isPlayed) {
            playerService.play()
        } else {
            playerService.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Completed weeks get a foreground colour over the whole title, from 0 to title.length; other
     * titles are returned without spans.
     */
    private fun buildWeekTitle(title: String, isCompleted: Boolean): CharSequence {
        return SpannableString(title).also {
            if (isCompleted) {
                it.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.tuna)),
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
    }

    /**
     * The chosen day is marked first, and the filter keeps it out of the reset because its index
     * matches. With days indexed 0, 1 and 2 and day 1 chosen, days 0 and 2 are cleared and only
     * then is the presenter told.
     */
    private fun onDaySelected(workoutDay: WorkoutDayModel) {
        // Every other day (by index) is cleared, so only the chosen day stays highlighted.
        // Entries that are not WorkoutDayModel map to null and are skipped by the safe calls.
        workoutDay.isHighlighted = true
        (0 until daysAdapter.itemCount)
            .map { daysAdapter.getItem(it) as? WorkoutDayModel }
            .filter { it?.index != workoutDay.index }
            .forEach { it?.isHighlighted = false }
        daysAdapter.notifyDataSetChanged()
        presenter.onDaySelected(workoutDay)
    }

    companion object {

        /**
         * Stores the model in a Bundle under "model", the same key the argument delegate reads.
         */
        fun newInstance(model: CalendarTransitionModel): CalendarFragment {
            return CalendarFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("model", model)
                }
            }
        }
    }

    /**
     * Function object given to the day renderer; it forwards each tapped day to the fragment's
     * onDaySelected.
     */
    private class DaySelectedRef(private val receiver: CalendarFragment) : Function1<WorkoutDayModel, Unit> {
        override fun invoke(p1: WorkoutDayModel) {
            receiver.onDaySelected(p1)
        }
    }

    /**
     * Passes the tapped video's PlayerInfoModel to the presenter through the fragment's injected
     * presenter.
     */
    private class VideoSelectedHandler(private val fragment: CalendarFragment) : Function1<PlayerInfoModel, Unit> {
        fun onVideoSelected(playerInfo: PlayerInfoModel) {
            fragment.presenter.showPlayerInfo(playerInfo)
        }

        override fun invoke(p1: PlayerInfoModel) {
            onVideoSelected(p1)
        }
    }

    /**
     * Reads fragment.presenter when invoked, so it depends on injection having run before the user
     * taps.
     */
    private class PrimaryActionHandler(private val fragment: CalendarFragment) : Function0<Unit> {
        fun onPrimaryAction() {
            fragment.presenter.openWorkoutPlayer()
        }

        override fun invoke() {
            onPrimaryAction()
        }
    }

    /**
     * Opens the community link from the string resources with an ACTION_VIEW intent, started from
     * the fragment.
     */
    private class OpenCommunityAction(private val fragment: CalendarFragment) : Function0<Unit> {
        fun openCommunity() {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(fragment.getString(R.string.link_comunnity))
            ).let { fragment.startActivity(it) }
        }

        override fun invoke() {
            openCommunity()
        }
    }

    /**
     * Holds the presenter directly rather than the fragment and forwards the tapped category to
     * it.
     */
    private class TrainingCategoryClickRef(private val receiver: WorkoutCalendarPresenter) : Function1<TrainingCategoryModel, Unit> {
        override fun invoke(p1: TrainingCategoryModel) {
            receiver.onTrainingCategorySelected(p1)
        }
    }

    /**
     * The complete-day entry calls completeCourse on the presenter.
     */
    private class CompleteDayRef(private val receiver: WorkoutCalendarPresenter) : Function0<Unit> {
        override fun invoke() {
            receiver.completeCourse()
        }
    }
}

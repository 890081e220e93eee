/*
 * Shows one training category's levels in a horizontal pager, with a list below it that is rebuilt
 * whenever the presenter reports a muscle group, exercise or rest day. Dependencies are injected
 * once. setupViews then reads the exercise info from the fragment arguments and hands it to the
 * presenter, which calls back through the ExerciseView methods. Page swipes tell the presenter
 * which level to show and stop the player once scrolling settles. List clicks reach the presenter
 * through the subscriptions given to ItemsController.
 */
package app.exercise

import app.adapter.TrainingPagerAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.audio.PlayerService
import app.base.BaseFragment
import com.dravera.dailypower.data.serialization.ExerciseParcelableInfo
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.next.R
import app.di.AppComponent2
import app.exerciseset.ExerciseSetDialog
import app.image.ImageLoader
import app.adapter.ItemsController
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exercise.*
import app.model.PlayerInfoModel
import app.model.TrainingModel2 as TrainingCategoryModel
import app.model.TrainingHeader
import app.di2.AppModule
import subscriptions.CompleteButtonSubscription
import subscriptions.DeleteExerciseSubscription
import subscriptions.ExerciseSetClickSubscription
import subscriptions.RestProgressSubscription
import subscriptions.RestTimerSubscription
import subscriptions.TransparentSpaceSubscription
import app.util2.NonNullDelegate
import app.util2.ValueDelegate
import app.util2.addOnPageChangeCallbacks
import app.util2.setVisible

/**
 * Displays an exercise of a training.
 */
internal class ExerciseFragment : BaseFragment<ExerciseView>(), ExerciseView {

    @field:Inject
    lateinit var presenter: ExercisePresenter

    @field:Inject
    lateinit var playerService: PlayerService

    @field:Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Read from the arguments that newInstance stores under the same key. The safe cast yields
     * null when the key is missing or holds another type, and that value then passes through
     * NonNullDelegate.
     */
    private val exerciseInfo: ExerciseParcelableInfo by NonNullDelegate(ValueDelegate {
        arguments?.getParcelable<Parcelable>("exercise_info") as? ExerciseParcelableInfo
    })

    /**
     * Lazy because the method references bind the injected presenter when the controller is
     * created, so nothing may touch this before injectDependencies has run.
     */
    private val itemsController: ItemsController by lazy {
        ItemsController(
            ExerciseSetClickSubscription(presenter::saveExerciseSet),
            RestProgressSubscription(),
            RestTimerSubscription(),
            DeleteExerciseSubscription(),
            TransparentSpaceSubscription(),
            CompleteButtonSubscription(presenter::completeTraining)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_exercise, container, false)
    }

    override fun setupViews() {
        toolbar.title = exerciseInfo.getTrainingCategoryTitle()
        toolbar.setBackButton { presenter.goBack() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = itemsController
        // With clipping off and a pixel page margin, the neighbouring level pages can draw beside
        // the current one.
        vpLevels.clipChildren = false
        vpLevels.pageMargin = 30
        // Called last so that any view callback the presenter triggers finds the toolbar, list and
        // pager already configured.
        presenter.setExerciseInfo(exerciseInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun injectDependencies() {
        // Skips rebuilding the component when the fields are already injected, for example when
        // the view is recreated for the same fragment instance.
        if (!::presenter.isInitialized) {
            AppComponent2.builder()
                .appModule(AppModule(this))
                .component(appComponent())
                .build()
                .inject(this)
        }
    }

    override fun setTrainings(trainingCategoryModel: TrainingCategoryModel, trainingLevels: List<TrainingModel>) {
        vpLevels.adapter = TrainingPagerAdapter(trainingCategoryModel, trainingLevels, imageLoader, playerService) {
            // Bundles the value the adapter passes with the player's current position and playing
            // flag, so the presenter can later restore playback through seekToPosition.
            presenter.showPlayerInfo(PlayerInfoModel(it, playerService.getPosition(), playerService.isPlaying))
        }
        // Keeping every level page alive lets the page callback below reach each page's view.
        vpLevels.offscreenPageLimit = trainingLevels.size
        viewPagerIndicator.setupWithViewPager(vpLevels)
        // The indicator is hidden when there is only one level to page through.
        viewPagerIndicator.setVisible(trainingLevels.size > 1)
        // The first lambda handles page selection and the second handles scroll-state changes.
        vpLevels.addOnPageChangeCallbacks({ page ->
            presenter.showTrainingAt(page)
            vpLevels.forEachIndexed { index, view ->
                if (index != page) {
                    // Closes the fullscreen view on every page except the newly selected one.
                    view.findViewById<View>(R.id.fullscreen).setVisible(false)
                }
            }
        }, { state ->
            if (state == 0) {
                playerService.stop()
            }
        })
    }

    override fun onMuscleGroupLoaded(training: TrainingModel) {
        updateItems {
            itemsController.addItem(training.description, 1)
            // In all three loaders the completed flag chooses between the completed label, added
            // with type 4, and the action label, added with type 7.
            if (training.isCompleted) itemsController.addItem(getString(R.string.label_day_is_completed), 4)
            else itemsController.addItem(getString(R.string.label_complete_day), 7)
        }
    }

    override fun onExerciseLoaded(training: TrainingModel) {
        updateItems {
            // Rows go in this order: the training itself, a header carrying weightAvailable, each
            // exercise set, then the completion row.
            itemsController.addItem(training)
            itemsController.addItem(TrainingHeader(training.weightAvailable))
            itemsController.addItems(training.exerciseSets)
            if (training.isCompleted) itemsController.addItem(getString(R.string.label_exercise_is_completed), 4)
            else itemsController.addItem(getString(R.string.label_complete_exercise), 7)
        }
    }

    override fun onRestLoaded(training: TrainingModel) {
        updateItems {
            if (training.isCompleted) itemsController.addItem(getString(R.string.label_training_is_completed), 4)
            else itemsController.addItem(getString(R.string.label_complete_training), 7)
        }
    }

    override fun openExerciseResultDialog(model: TrainingModel) {
        ExerciseSetDialog.newInstance(model).show(childFragmentManager, "DIALOG_TAG_EXERCISE_SET")
    }

    override fun onExerciseSetChanged(exerciseSet: ExerciseSetModel) {
        // Swaps a single set in place instead of rebuilding through updateItems, so there is no
        // fade here.
        itemsController.replaceItem(exerciseSet)
    }

    override fun seekToPosition(playerInfoModel: PlayerInfoModel) {
        playerService.setPosition(playerInfoModel.position)
        // After moving to the stored position, this resumes or pauses according to the service's
        // current playing flag.
        if (playerService.isPlaying) playerService.play() else playerService.pause()
    }

    override fun addBottomMargin() {
        // The cast relies on the list's parent supplying margin layout params.
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.height_button_medium)
        recyclerView.layoutParams = params
        // Posting defers the scroll until after the margin change is laid out, so the last item
        // ends up visible above the reserved space.
        recyclerView.post {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(itemsController.itemCount - 1)
        }
    }

    override fun removeBottomMargin() {
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        recyclerView.layoutParams = params
    }

    /**
     * Rebuilds the list items inside a fade transition.
     */
    private fun updateItems(update: ItemsController.() -> Unit) {
        // Starting the transition before the data changes lets the fade animate the difference
        // between the old and new rows.
        TransitionManager.beginDelayedTransition(recyclerView, Fade())
        // The controller requires this order: prepare, then the caller's additions, then apply.
        itemsController.prepareData()
        itemsController.update()
        itemsController.applyData()
    }

    companion object {

        fun newInstance(
            planId: Int,
            courseId: Int,
            weekId: Int,
            dayIndex: Int,
            trainingCategoryId: Int,
            trainingCategoryTitle: String
        ): ExerciseFragment = ExerciseFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one exerciseInfo reads.
                putParcelable(
                    "exercise_info",
                    ExerciseParcelableInfo(
                        planId,
                        courseId,
                        weekId,
                        dayIndex,
                        trainingCategoryId,
                        trainingCategoryTitle
                    )
                )
            }
        }
    }
}

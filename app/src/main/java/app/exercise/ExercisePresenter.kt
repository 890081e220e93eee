/*
 * Drives an exercise screen. setExerciseInfo stores the identifiers and starts a load through the
 * course progress use case: first the category list, from which the category with the matching id
 * is kept, then that category's trainings. The category, the trainings and selectedIndex live in
 * fields that showTrainingAt, saveExerciseSet and completeTraining read, so those methods work
 * only after a load has succeeded. The rest timer is expanded on first attach and collapsed on
 * destroy, and its in-progress state adds or removes the view's bottom margin. Results from the
 * set dialog and the video player come back through listenForResult callbacks.
 */
package app.exercise

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.CourseProgressUseCase
import app.dialog.DialogView
import app.exerciseset.ExerciseSetPresenter
import app.mapper.TrainingCategoryMapper
import app.mapper.TrainingCompletionMapper
import app.mapper.TrainingModelMapper
import app.model.PlayerInfoModel
import app.model.TrainingModel2
import app.navigation.Destination
import app.navigation.Navigator
import app.timer.RestTimer
import com.dravera.dailypower.data.serialization.ExerciseParcelableInfo
import com.dravera.dailypower.domain.entity.workout.TrainingCategoryType
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.dailypower.presentation.model.TrainingModel
import com.dravera.next.R
import io.reactivex.android.schedulers.AndroidSchedulers
import player.PlayerPresenter

/**
 * Presenter for [ExerciseView]
 */
class ExercisePresenter(
        router: Navigator,
        private val courseInteractor: CourseProgressUseCase,
        private val restTimerService: RestTimer,
        private val trainingCategoryTransformer: TrainingCategoryMapper,
        private val trainingTransformer: TrainingModelMapper,
        private val trainingSetsTransformer: TrainingCompletionMapper,
        crashlytics: CrashReporter,
        authInteractor: AuthUseCase,
        dialogService: DialogView
) : BaseErrorPresenter<ExerciseView>(router, authInteractor, dialogService, crashlytics) {
    /**
     * Assigned inside loadData's flatMap before the trainings are fetched; its type decides which
     * view callback showTrainingAt uses.
     */
    private lateinit var trainingCategory: TrainingModel2
    private lateinit var trainingsList: List<TrainingModel>
    private lateinit var exerciseParcelableInfo: ExerciseParcelableInfo

    /**
     * Index into trainingsList of the training on screen; it is set to 0 after each non-empty load
     * and is not range-checked, so an index past the list throws.
     */
    private var selectedIndex = 0

    /**
     * Chains two requests: categories for course, plan, week and day, then trainings for course,
     * plan and category. The result goes to onTrainingCategoryLoaded, and any failure goes to
     * onError, including the case where no category matches.
     */
    override fun loadData() {
        super.loadData()
        val disposable = courseInteractor
                .getCategoryProgressList(
                        exerciseParcelableInfo.getCourseId(), exerciseParcelableInfo.getPlanId(),
                        exerciseParcelableInfo.getWeekId(),
                        exerciseParcelableInfo.getDayIndex(), trainingCategoryTransformer
                )
                .map {
                    // Picks the category whose id is the trainingCategoryId of the info; first fails
                    // the Single when none matches.
                    it.first { item ->
                        item.id == exerciseParcelableInfo.getTrainingCategoryId()
                    }
                }
                .flatMap {
                    // Stored as a side effect so that onTrainingCategoryLoaded can hand the
                    // category to the view together with the trainings.
                    trainingCategory = it
                    courseInteractor
                            .getTrainingProgressList(
                                    exerciseParcelableInfo.getCourseId(), exerciseParcelableInfo.getPlanId(),
                                    exerciseParcelableInfo.getTrainingCategoryId(), trainingTransformer
                            )
                }
                .applyProgressSingle()
                .subscribe({ onTrainingCategoryLoaded(it) }, this::onError)

        disposable.addToDisposables()
    }

    /**
     * Stores the exercise info and reloads the data
     */
    fun setExerciseInfo(exerciseParcelableInfo: ExerciseParcelableInfo) {
        // Must be assigned before loadData runs, because every id in the requests is read from it.
        this.exerciseParcelableInfo = exerciseParcelableInfo
        loadData()
    }

    fun saveExerciseSet(exerciseSet: ExerciseSetModel) {
        // The dialog receives a copy of the selected training whose set list holds only this set;
        // the stored training's own list is not replaced.
        val training = trainingsList[selectedIndex]
        val model =
                training.copy(
                        exerciseSets =
                        listOf(exerciseSet)
                )
        // Registered before the dialog opens. The returned values are written into the passed set,
        // and that same set object is then re-sent to the view.
        listenForResult(ExerciseSetPresenter.getRequestCode()) { result: ExerciseSetModel ->
            exerciseSet.update(result)
            viewState.onExerciseSetChanged(exerciseSet)
        }
        viewState.openExerciseResultDialog(model)
    }

    override fun onDestroy() {
        // super.onDestroy runs only after the collapse ends. onErrorComplete turns a failure into
        // completion, and doOnTerminate fires on either outcome.
        val disposable = restTimerService
                .collapse()
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { super.onDestroy() }
                .subscribe({  }, this::onError)
        disposable.addToDisposables()
    }

    /**
     * Expands the rest timer and toggles the bottom margin
     * depending on whether the rest time is in progress
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val expandDisposable = restTimerService
                .expand()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({  }, this::onError)
        expandDisposable.addToDisposables()

        // distinctUntilChanged lets the margin change only when the in-progress flag flips, not on
        // every emission of rest time.
        val timerStateDisposable = restTimerService
                .getRestTime()
                .map { it.isInProgress() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // While rest time is in progress the margin is added, otherwise it is removed.
                    if (it) {
                        viewState.addBottomMargin()
                    } else {
                        viewState.removeBottomMargin()
                    }
                }, this::onError)
        timerStateDisposable.addToDisposables()
    }

    /**
     * Opens video player
     *
     * @param playerInfoModel model object, containing video data
     */
    fun showPlayerInfo(playerInfoModel: PlayerInfoModel) {
        // The player's result is a position model that the view seeks to.
        listenForResult(PlayerPresenter.requestCode) { seekPositionModel: PlayerInfoModel ->
            viewState.seekToPosition(seekPositionModel)
        }
        appRouter.forward(Destination.Video(playerInfoModel)
        )
    }

    /**
     * Shows the training at the specified index
     *
     * @param index an index of training progress object
     */
    fun showTrainingAt(index: Int) {
        selectedIndex = index
        val model = trainingsList[index]
        // The category type, not the training, selects whether the model is shown as rest,
        // exercise or muscle group.
        when (trainingCategory.type) {
            TrainingCategoryType.rest -> viewState.onRestLoaded(model)
            TrainingCategoryType.exercise -> viewState.onExerciseLoaded(model)
            TrainingCategoryType.group -> viewState.onMuscleGroupLoaded(model)
        }
    }

    private fun onTrainingCategoryLoaded(trainings: List<TrainingModel>) {
        trainingsList = trainings
        // An empty list shows an error and leaves the screen. Otherwise the first training is
        // shown before the whole list is passed to the view.
        if (trainings.isEmpty()) {
            viewState.showError(R.string.error_training_list_empty)
            appRouter.goBack()
        } else {
            showTrainingAt(0)
            viewState.setTrainings(trainingCategory, trainings)
        }
    }

    private fun onTrainingComplete() {
        appRouter
                .goBack()
    }

    fun completeTraining() {
        val model = trainingsList[selectedIndex]
        // The flag is set on the held model before the request, so it remains set if the request
        // fails.
        model.isCompleted = true
        // run lets id resolve to the model's id. On success the screen is closed, and errors that
        // reach the subscriber go to handleError.
        val disposable = model.run {
            courseInteractor
                    .transformTrainingCompletion(
                            exerciseParcelableInfo.getCourseId(),
                            exerciseParcelableInfo.getTrainingCategoryId(),
                            id,
                            model,
                            trainingSetsTransformer
                    )
                    .applyProgressSingle()
                    .askRetryWhenError(R.string.error_complete_training)
        }.subscribe({ onTrainingComplete() }, { handleError(it) })
        disposable.addToDisposables()
    }
}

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
    private lateinit var trainingCategory: TrainingModel2
    private lateinit var trainingsList: List<TrainingModel>
    /**
     * Read by loadData(), completeTraining() and the loaders' arguments; setExerciseInfo() must
     * assign it first or access throws UninitializedPropertyAccessException.
     */
    private lateinit var exerciseParcelableInfo: ExerciseParcelableInfo

    private var selectedIndex = 0

    override fun loadData() {
        super.loadData()
        val disposable = courseInteractor
                .getTrainingCategories(
                        exerciseParcelableInfo.sets, exerciseParcelableInfo.id,
                        exerciseParcelableInfo.reps,
                        exerciseParcelableInfo.duration, trainingCategoryTransformer
                )
                .r {
                    // Picks the category whose id equals exerciseParcelableInfo.rest; firstOrNull
                    // yields null when none matches.
                    it.firstOrNull { item ->
                        item.id == exerciseParcelableInfo.rest
                    }
                }
                .l {
                    // Assigned before the progress request so that showTrainingAt(), reached from
                    // onTrainingCategoryLoaded(), can read its type.
                    trainingCategory = it
                    courseInteractor
                            .getTrainingProgressList(
                                    exerciseParcelableInfo.sets, exerciseParcelableInfo.id,
                                    exerciseParcelableInfo.rest, trainingTransformer
                            )
                }
                .applyProgressSingle()
                .x({ onTrainingCategoryLoaded(it) }, this::onError)

        addToDisposables(disposable)
    }

    /**
     * Stores the exercise info and reloads the data
     */
    fun setExerciseInfo(exerciseParcelableInfo: ExerciseParcelableInfo) {
        // Must be stored before loadData(), which reads it immediately.
        this.exerciseParcelableInfo = exerciseParcelableInfo
        loadData()
    }

    fun saveExerciseSet(exerciseSet: ExerciseSetModel) {
        // Valid only after a non-empty trainingsList has loaded.
        val training = trainingsList[selectedIndex]
        val model =
                training.copy(
                        attempts =
                        listOf(exerciseSet)
                )
        // Registered before the dialog opens so the result from ExerciseSetPresenter reaches this
        // callback; it is merged into the same exerciseSet object.
        listenForResult(ExerciseSetPresenter.resultKey()) { result: ExerciseSetModel ->
            exerciseSet.update(result)
            i().showExerciseSet(exerciseSet)
        }
        i().openExerciseResultDialog(model)
    }

    override fun onCleared() {
        val disposable = restTimerService
                .collapseTimer()
                .t()
                .s(jb.a_2.a())
                .m { super.onCleared() }
                .y({  }, this::onError)
        addToDisposables(disposable)
    }

    /**
     * Expands the rest timer and toggles the bottom margin
     * depending on whether the rest time is in progress
     */
    override fun onStart() {
        super.onStart()
        val resumeDisposable = restTimerService
                .expandTimer()
                .s(jb.a_2.a())
                .y({  }, this::onError)
        addToDisposables(resumeDisposable)

        val timerStateDisposable = restTimerService
                .provideRestTime()
                .u { it.isInProgress }
                .i()
                .v(jb.a_2.a())
                .z({
                    // While rest time is in progress the margin is reset, otherwise it is applied.
                    if (it) {
                        i().resetBottomMargin()
                    } else {
                        i().applyBottomMargin()
                    }
                }, this::onError)
        addToDisposables(timerStateDisposable)
    }

    /**
     * Opens video player
     *
     * @param playerInfoModel model object, containing video data
     */
    fun showPlayerInfo(playerInfoModel: PlayerInfoModel) {
        // Registered before navigating so the seek position from the player is not missed.
        listenForResult(PlayerPresenter.resultKey()) { seekPositionModel: PlayerInfoModel ->
            i().seekToPosition(seekPositionModel)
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
        // Stored first so saveExerciseSet() and completeTraining() act on the shown item; an index
        // outside trainingsList throws IndexOutOfBoundsException.
        selectedIndex = index
        val model = trainingsList[index]
        when (trainingCategory.type) {
            TrainingCategoryType.rest -> i().showRest(model)
            TrainingCategoryType.exercise -> i().showExercise(model)
            TrainingCategoryType.group -> i().showMuscleGroup(model)
        }
    }

    private fun onTrainingCategoryLoaded(trainings: List<TrainingModel>) {
        trainingsList = trainings
        // An empty list shows an error and goes back; showTrainingAt(0) would otherwise throw.
        if (trainings.isEmpty()) {
            i().setTimerState(R.string.error_training_list_empty)
            appRouter.goBack()
        } else {
            showTrainingAt(0)
            i().setTrainings(trainingCategory, trainings)
        }
    }

    private fun onTrainingComplete() {
        appRouter
                .goBack()
    }

    fun completeTraining() {
        val model = trainingsList[selectedIndex]
        // Set on the list item itself before the request, so the sent model carries the flag and
        // it stays set even if the request fails.
        model.completed = true
        // Inside run, id resolves to model.id, while exerciseParcelableInfo is still the
        // presenter's field.
        val disposable = model.run {
            courseInteractor
                    .completeTraining(
                            exerciseParcelableInfo.sets,
                            exerciseParcelableInfo.rest,
                            id,
                            model,
                            trainingSetsTransformer
                    )
                    .applyProgressCompletable()
                    .askRetryCompletable(R.string.error_complete_training)
        }.y({ onTrainingComplete() }, { onUserActionError(it) })
        addToDisposables(disposable)
    }
}

/*
 * Holds the exercise set being edited and turns the dialog's picks into a result.
 * bindTrainingModel must come first: it stores the model, takes its first exercise set and pushes
 * the title and picker ranges to the view. confirmSetChange then edits that set in place,
 * dispatches it through the router under the class-wide request code, closes the dialog and may
 * start the rest timer.
 */
package app.exerciseset

import app.base.RoutedPresenter
import app.crash.CrashReporter
import app.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import app.timer.RestTimer
import app.util2.RequestCodes
import com.dravera.dailypower.domain.entity.workout.ExerciseSetRangeEntity
import com.dravera.dailypower.presentation.model.ExerciseSetModel
import com.dravera.dailypower.presentation.model.TrainingModel

class ExerciseSetPresenter(
    private val router: Navigator,
    private val restTimerService: RestTimer,
    crashlytics: CrashReporter
) : RoutedPresenter<ExerciseSetView>(router, crashlytics) {
    private lateinit var trainingModel: TrainingModel
    private lateinit var exerciseSetModel: ExerciseSetModel

    companion object {
        /**
         * Taken once when the companion is initialised, so every instance dispatches with the same
         * code.
         */
        private val requestCode = RequestCodes.next()

        fun getRequestCode(): Int = requestCode
    }

    private fun loadInitialState() {
        if (exerciseSetModel.isWeighted) {
            viewState.setTitle(com.dravera.next.R.string.exercise_set_title_repeat_count_and_weight)
            viewState.showWeightRange(
                ExerciseSetRangeEntity(
                    max = 400,
                    current = exerciseSetModel.weight
                )
            )
        } else {
            viewState.setTitle(com.dravera.next.R.string.exercise_set_title_repeat_count)
        }

        // The reps picker tops out at the training's repsNumber, e.g. 12, and opens at the set's
        // current repeatCount, e.g. 8.
        viewState.showRepRange(
            ExerciseSetRangeEntity(
                max = trainingModel.repsNumber,
                current = exerciseSetModel.repeatCount
            )
        )
    }

    private fun onRestTimerDone() {
    }

    private fun startRestTimer(seconds: Int) {
        // Runs stop, expand and startForSeconds in that order; the subscription is kept in the
        // presenter's disposables.
        val disposable = restTimerService.stop()
            .andThen(restTimerService.expand())
            .andThen(restTimerService.startForSeconds(seconds))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onRestTimerDone, this::onError)
        disposable.addToDisposables()
    }

    fun bindTrainingModel(trainingModel: TrainingModel) {
        // Binds only once, so a second setupViews call on the same presenter keeps the user's
        // edits instead of reloading them.
        if (!::trainingModel.isInitialized) {
            this.trainingModel = trainingModel
            this.exerciseSetModel = trainingModel.exerciseSets.first()
            loadInitialState()
        }
    }

    fun saveExerciseSet() {
        router.dispatchResult(requestCode, exerciseSetModel)
    }

    fun confirmSetChange(weightNumberPicker: Int, repsNumberPicker: Int) {
        if (exerciseSetModel.isWeighted) {
            exerciseSetModel.weight = weightNumberPicker
        }
        exerciseSetModel.repeatCount = repsNumberPicker
        exerciseSetModel.isCompleted = true
        router.dispatchResult(requestCode, exerciseSetModel)
        viewState.dismiss()

        // A break of 0 seconds or less starts no timer; 90 starts a 90-second one.
        if (trainingModel.breakTimeSec > 0) {
            startRestTimer(trainingModel.breakTimeSec)
        }
    }
}

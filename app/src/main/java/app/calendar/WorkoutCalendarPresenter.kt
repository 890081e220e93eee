package app.calendar

import android.os.Handler
import android.os.Looper
import app.base.BaseErrorPresenter
import app.di3.AuthUseCase
import app.di3.CourseProgressUseCase
import app.crash.CrashReporter
import app.dialog.DialogView
import app.mapper.TrainingCategoryMapper
import app.mapper.WeekListTransformer
import app.mapper.WeekTransformerFactory
import app.mapper.WeekWithDaysTransformer
import app.model.PlayerInfoModel
import app.model.TrainingModel2
import app.model.WeekModel
import app.navigation.Destination
import app.navigation.Navigator
import app.subscription.SubscriptionFragment
import app.timer.RestTimer
import app.util2.RequestCodes
import com.dravera.dailypower.data.exception.ItemNotFound
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.CourseModel
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.next.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import player.AppPlayerFragment

class WorkoutCalendarPresenter(
    router: Navigator,
    private val courseInteractor: CourseProgressUseCase,
    crashlytics: CrashReporter,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    private val restTimerService: RestTimer,
    private val workoutWeekTransformer: WeekListTransformer,
    private val freeWorkoutWeekTransformer: WeekWithDaysTransformer,
    private val workoutWeekDayTransformerBuilder: WeekTransformerFactory,
    private val trainingCategoryTransformer: TrainingCategoryMapper
) : BaseErrorPresenter<CalendarView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Placeholder arguments until setCalendarModel runs. They must be replaced before the first
     * attach, because onFirstViewAttach and loadData read them.
     */
    private var fragmentArgs = CalendarTransitionModel(false, "", -1, false, -1)

    fun setCalendarModel(calendarModel: CalendarTransitionModel) {
        fragmentArgs = calendarModel
    }

    private fun subscribeToCourse() {

        listenForResult<CourseModel, SubscriptionFragment>(
            requestCode = SubscriptionFragment.requestCode
        ) {
            // Returns to the calendar first, then re-dispatches the chosen course under
            // requestCode.
            router.backTo(Destination.Calendar)
            router.dispatchResult(requestCode, it)
        }

        // Navigation is posted to the main looper so it runs after the current attach finishes.
        // The result listener above is registered first, so a result cannot arrive before anyone
        // listens.
        Handler(Looper.getMainLooper()).post {
            router.overTo(Destination.Subscriptions(true))
        }

    }

    fun onClearCourseClicked() {
        getClearCourseRequest()
            .applyProgressCompletable()
            .subscribe(
                ::onCourseCleared,
                ::onError
            )
            .addToDisposables()
    }

    private fun onCourseCleared() {
        loadData()
    }

    fun completeCourse() {
        val workoutDay = selectedDay ?: return
        courseInteractor.completeDay(
            planId = fragmentArgs.planId,
            day = workoutDay.id,
            weekId = workoutDay.weekId
        )
            .applyProgressCompletable()
            .subscribe(
                { loadData() },
                ::onError
            )
            .addToDisposables()
    }

    fun onDaySelected(workoutDay: WorkoutDay) {
        // A locked day clears the selection, so completeCourse, openWorkoutPlayer and
        // onTrainingCategorySelected become no-ops until an unlocked day is picked.
        if (workoutDay.status == WorkoutDay.WorkoutStatus.Locked) {
            view.showLockedDayMessage()
            selectedDay = null
            return
        }
        selectedDay = workoutDay
        provideTrainingCategories(workoutDay)
                .subscribe(
                    { showTrainingCategories(it, workoutDay) },
                    ::onError
                )
                .addToDisposables()
    }

    /**
     * Null means no day is chosen or the last pick was locked.
     */
    private var selectedDay: WorkoutDay? = null

    /**
     * The chain goes: weeks, then the week flagged isSelected, then its days, then the day flagged
     * isSelected, then its categories. Each reload re-derives the selection from those flags.
     */
    override fun loadData() {
        super.loadData()

        provideWorkoutWeeks()
            .applyProgressSingle()
            .map { weekList ->
                view.showWorkoutWeeks(weekList)
                // Weeks are shown before this check. A list with no selected week ends in onError
                // instead of loading days.
                weekList.firstOrNull { it.isSelected }
                    ?: throw ItemNotFound("Not found selected week")
            }
            .showProgressOnSubscribeSingle()
            .subscribe(::onWeekSelected, ::onError)
            .addToDisposables()
    }

    fun showPlayerInfo(playerInfoModel: PlayerInfoModel) {
        listenForResult<PlayerInfoModel, AppPlayerFragment>(
            requestCode = AppPlayerFragment.requestCode
        ) {
            view.showPlayer(it)
        }

        router.forward(Destination.Video(playerInfoModel))
    }

    fun onTrainingCategorySelected(trainingCategory: TrainingModel2) {
        val day = selectedDay ?: return
        if (fragmentArgs.isFree) {
            // Free plans open the video and mark the category done right away, without waiting for
            // a result.
            router.forward(Destination.Youtube(trainingCategory.video))
            trainingCategory.markAsDone()
        } else {
            router.forward(Destination.Exercise(
                courseId = fragmentArgs.courseId,
                planId = fragmentArgs.planId,
                day = day.id,
                restTime = day.restSeconds,
                trainingId = trainingCategory.id,
                title = trainingCategory.title
            ))
        }
    }

    /**
     * Data reloads on every attach, not only the first, so progress made on other screens shows on
     * return.
     */
    override fun attachView(view: CalendarView) {
        super.attachView(view)
        loadData()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A paid course that has not been bought yet opens the subscription screen
        if (!fragmentArgs.isPurchased && !fragmentArgs.isFree) {
            subscribeToCourse()
        }
    }

    override fun onCleared() {
        super.onCleared()
        restTimerService
            .collapse()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::onError)
            .addToDisposables()
    }

    fun openWorkoutPlayer() {
        val day = selectedDay ?: return
        router.forward(Destination.Video(PlayerInfoModel(day.warmUp, 0L, true)))
    }

    fun onWeekSelected(week: WeekModel) {
        provideDays(week)
            .map { days -> findSelectedDay(days) }
            .subscribe(::onDaySelected, ::onError)
            .addToDisposables()
    }

    private fun showTrainingCategories(list: List<TrainingModel2>, workoutDay: WorkoutDay) {
        view.showTrainingCategories(
            trainingCategories = list,
            warmUpVideo = workoutDay.warmUp,
            video = workoutDay.video,
            isFreePlan = selectedDay?.isFree ?: false
        )
    }

    private fun TrainingModel2.markAsDone() {
        val day = selectedDay ?: return
        // Locked categories are never reported as completed. A successful report reloads the
        // calendar.
        if (!isLocked) {
            courseInteractor.completeTraining(
                planId = fragmentArgs.planId,
                day = day.id,
                trainingId = id
            )
                .subscribe(
                    { loadData() },
                    ::onError
                )
                .addToDisposables()
        }
    }

    private fun provideDays(week: WeekModel): Single<List<WorkoutDay>> {
        // Free plans already carry their days, so no request is made.
        return if (fragmentArgs.isFree) {
            Single.just(week.days)
        } else {
            courseInteractor.getDayProgressList(
                courseId = fragmentArgs.courseId,
                planId = fragmentArgs.planId,
                week = week.id,
                transformer = workoutWeekDayTransformerBuilder.create(week)
            )
        }
    }

    private fun provideTrainingCategories(workoutDay: WorkoutDay): Single<List<TrainingModel2>> {
        // Free plans already carry their categories, so no request is made.
        return if (fragmentArgs.isFree) {
            Single.just(workoutDay.trainingCategories)
        } else {
            courseInteractor.getTrainingCategories(
                courseId = fragmentArgs.courseId,
                planId = fragmentArgs.planId,
                day = workoutDay.id,
                time = workoutDay.restSeconds,
                transformer = trainingCategoryTransformer
            )
        }
    }

    private fun provideWorkoutWeeks(): Single<List<WeekModel>> {
        return if (fragmentArgs.isFree) courseInteractor.getWeekProgressList(fragmentArgs.planId, freeWorkoutWeekTransformer)
        else courseInteractor.getWeekList(fragmentArgs.courseId, fragmentArgs.planId, workoutWeekTransformer)
    }

    private fun getClearCourseRequest(): Completable {
        // The free-plan dialog is subscribed only after getCourseCompletion completes. An error
        // there skips the dialog.
        return if (fragmentArgs.isFree) courseInteractor.getCourseCompletion(id = fragmentArgs.planId)
            .andThen(
                dialogService.createRequest(
                    messageRes = R.string.message_clear_free_course,
                    positiveButtonTitleRes = R.string.label_clear
                )
            )
        else dialogService.observePermission(
            messageRes = R.string.message_clear_course,
            positiveButtonTitleRes = R.string.label_confirm,
            customItemLayoutRes = R.layout.item_clear_plan
        )
            .flatMapCompletable {
                // The value from the permission dialog decides whether history is deleted along
                // with progress.
                courseInteractor.getPlanProgress(
                    courseId = fragmentArgs.courseId,
                    planId = fragmentArgs.planId,
                    shouldDeleteHistory = it
                )
            }
    }

    /**
     * Shows all days before the lookup. With no selected day, ItemNotFound goes to onError.
     */
    private val findSelectedDay: (List<WorkoutDay>) -> WorkoutDay =
        {
            view.showWorkoutDays(it)
            it.firstOrNull { day -> day.isSelected }
                ?: throw ItemNotFound("Not found selected day")
        }

    companion object {
        private val requestCode = RequestCodes.calendarRequestCode()
    }
}

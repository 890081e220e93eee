/*
 * Drives a workout calendar screen by loading the plan's weeks, then the selected week's days,
 * then the selected day's training categories, and pushing each result to the view. At each step,
 * free plans read data already held in the week or day model, while paid plans fetch progress from
 * the course use case with a mapper. The navigation arguments in fragmentArgs and the last usable
 * day in selectedDay are shared by all handlers. setCalendarModel has to run before the view
 * attaches, because attaching starts the load.
 */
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
import app.subscription.SubscriptionPresenter
import app.timer.RestTimer
import app.plan.PlanPresenter
import com.dravera.dailypower.data.exception.ItemNotFound
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.CourseModel
import com.dravera.dailypower.presentation.model.WorkoutDay
import com.dravera.next.R
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import player.PlayerPresenter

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
     * Placeholder values until setCalendarModel replaces them; every request reads its course and
     * plan ids from this object.
     */
    private var fragmentArgs = CalendarTransitionModel(false, "", -1, false, -1)

    fun setCalendarModel(calendarModel: CalendarTransitionModel) {
        fragmentArgs = calendarModel
    }

    private fun subscribeToCourse() {

        listenForResult<CourseModel>(
            requestCode = SubscriptionPresenter.requestCode
        ) {
            // A purchase returns to the calendar; anything else leaves it, as the plan stays
            // unpaid. The result then goes on to the courses screen under requestCode.
            if (it == CourseModel.SUCCESS) appRouter.backTo(Destination.Calendar(fragmentArgs))
            else appRouter.backTo(Destination.Courses)
            // Inside this class, requestCode refers to the companion constant taken from
            // PlanPresenter, not to SubscriptionPresenter's code used for listening above.
            appRouter.dispatchResult(requestCode, it)
        }

        // Posting to the main looper runs the navigation only after the current main-thread call,
        // here onFirstViewAttach, has returned.
        Handler(Looper.getMainLooper()).post {
            appRouter.overTo(Destination.Subscriptions(true))
        }

    }

    fun onClearCourseClicked() {
        // On success the whole calendar reloads, so week and day statuses reflect the cleared
        // progress.
        getClearCourseRequest()
            .applyProgressSingle()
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
        // Does nothing when no day is selected, for example before the first load finishes or
        // after a locked day was tapped.
        val workoutDay = selectedDay ?: return
        courseInteractor.getDayCompletion(
            fragmentArgs.planId,
            workoutDay.weekId,
            workoutDay.id
        )
            .applyProgressSingle()
            .subscribe(
                { loadData() },
                ::onError
            )
            .addToDisposables()
    }

    fun onDaySelected(workoutDay: WorkoutDay) {
        if (workoutDay.status == WorkoutDay.WorkoutStatus.Locked) {
            viewState.showDayBlocked()
            // Clearing the selection makes completeCourse, openWorkoutPlayer and
            // onTrainingCategorySelected return early until an unlocked day is chosen.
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
     * Written only by onDaySelected; null means no usable day.
     */
    private var selectedDay: WorkoutDay? = null

    /**
     * Chain: weeks are shown, the week flagged selected goes to onWeekSelected, its flagged day
     * goes to onDaySelected, and that day's categories are shown. If no week is flagged,
     * ItemNotFound ends the chain in onError.
     */
    override fun loadData() {
        super.loadData()

        provideWorkoutWeeks()
            .applyProgressSingle()
            .map { weekList ->
                viewState.showWeeks(weekList)
                weekList.firstOrNull { it.selected }
                    ?: throw ItemNotFound("Not found selected week")
            }
            .applyProgressSingle()
            .subscribe(::onWeekSelected, ::onError)
            .addToDisposables()
    }

    fun showPlayerInfo(playerInfoModel: PlayerInfoModel) {
        // The listener is registered before forwarding so the model returned by the player updates
        // the view.
        listenForResult<PlayerInfoModel>(
            requestCode = PlayerPresenter.requestCode
        ) {
            viewState.updatePlayer(it)
        }

        appRouter.forward(Destination.Video(playerInfoModel))
    }

    fun onTrainingCategorySelected(trainingCategory: TrainingModel2) {
        val day = selectedDay ?: return
        if (fragmentArgs.isFree) {
            appRouter.forward(Destination.Youtube(trainingCategory.video))
            // For free plans the category is reported as done as soon as its video opens; paid
            // plans leave completion to the exercise screen.
            trainingCategory.markAsDone()
        } else {
            appRouter.forward(Destination.Exercise(
                courseId = fragmentArgs.courseId,
                planId = fragmentArgs.planId,
                weekId = day.weekId,
                dayIndex = day.index,
                trainingCategoryId = trainingCategory.id,
                trainingCategoryTitle = trainingCategory.name
            ))
        }
    }

    override fun attachView(view: CalendarView) {
        super.attachView(view)
        // Reloads on every attach, so coming back from the exercise or player screens refreshes
        // progress.
        loadData()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A paid course that has not been bought yet opens the subscription screen
        if (!fragmentArgs.isPurchased && !fragmentArgs.isFree) {
            subscribeToCourse()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Collapses the rest timer when the presenter is destroyed, and any error goes to onError.
        restTimerService
            .collapse()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::onError)
            .addToDisposables()
    }

    fun openWorkoutPlayer() {
        val day = selectedDay ?: return
        // Unlike showPlayerInfo, no result listener is registered here, so updatePlayer is not
        // called after this video.
        appRouter.forward(Destination.Video(PlayerInfoModel(day.warmUp, 0L, true)))
    }

    /**
     * Also usable directly by the view when the user picks another week; if no day is flagged
     * selected, the error goes to onError.
     */
    fun onWeekSelected(week: WeekModel) {
        provideDays(week)
            .map { days -> findSelectedDay(days) }
            .subscribe(::onDaySelected, ::onError)
            .addToDisposables()
    }

    /**
     * Only free plans let the user complete the day from this screen.
     */
    private fun showTrainingCategories(list: List<TrainingModel2>, workoutDay: WorkoutDay) {
        viewState.showDay(
            trainingCategories = list,
            warmUp = workoutDay.warmUp,
            video = workoutDay.video,
            canComplete = fragmentArgs.isFree
        )
    }

    /**
     * Uses the day selected when the category was tapped; weekId comes from that day and the
     * category id from this receiver.
     */
    private fun TrainingModel2.markAsDone() {
        val day = selectedDay ?: return
        // Completed categories are not reported again. A successful report reloads the
        // calendar.
        if (!isCompleted) {
            courseInteractor.getTrainingCompletion(
                fragmentArgs.planId,
                day.weekId,
                id
            )
                .subscribe(
                    { loadData() },
                    ::onError
                )
                .addToDisposables()
        }
    }

    private fun provideDays(week: WeekModel): Single<List<WorkoutDay>> {
        return if (fragmentArgs.isFree) {
            // Free plans already carry their days inside the week model, so no request is made.
            Single.just(week.days)
        } else {
            courseInteractor.getDayProgressList(
                courseId = fragmentArgs.courseId,
                planId = fragmentArgs.planId,
                weekId = week.id,
                transformer = workoutWeekDayTransformerBuilder.create(week)
            )
        }
    }

    private fun provideTrainingCategories(workoutDay: WorkoutDay): Single<List<TrainingModel2>> {
        return if (fragmentArgs.isFree) {
            // As with days, free plans take categories straight from the day model.
            Single.just(workoutDay.trainingCategories)
        } else {
            courseInteractor.getCategoryProgressList(
                fragmentArgs.courseId,
                fragmentArgs.planId,
                workoutDay.weekId,
                workoutDay.index,
                trainingCategoryTransformer
            )
        }
    }

    private fun provideWorkoutWeeks(): Single<List<WeekModel>> {
        // Free plans are looked up by planId alone; paid plans also need courseId.
        return if (fragmentArgs.isFree) courseInteractor.getWeekProgressList(fragmentArgs.planId, freeWorkoutWeekTransformer)
        else courseInteractor.getWeekProgress(fragmentArgs.courseId, fragmentArgs.planId, workoutWeekTransformer)
    }

    private fun getClearCourseRequest(): Completable {
        // The free-plan progress is cleared only after the dialog's positive button; cancelling
        // clears nothing.
        return if (fragmentArgs.isFree) courseInteractor.getCourseCompletion(planId = fragmentArgs.planId)
            .compose(
                dialogService.createRequest(
                    R.string.message_clear_free_course,
                    R.string.label_clear
                )
            )
        else dialogService.observePermission(
            R.string.message_clear_course,
            R.string.label_confirm,
            R.layout.item_clear_plan
        )
            .flatMapCompletable {
                // The value emitted by the permission dialog is passed on as completed, so the
                // dialog's choice decides the progress request.
                courseInteractor.getPlanProgress(
                    courseId = fragmentArgs.courseId,
                    planId = fragmentArgs.planId,
                    completed = it
                )
            }
    }

    /**
     * Evaluated on each call, so viewState is read at that moment. All days are shown before the
     * flagged one is picked; a list with no flagged day throws ItemNotFound, which goes to
     * onError.
     */
    private val findSelectedDay: (List<WorkoutDay>) -> WorkoutDay =
        {
            viewState.showDays(it)
            it.firstOrNull { day -> day.isSelected }
                ?: throw ItemNotFound("Not found selected day")
        }

    /**
     * Holds the request code that the result dispatch in subscribeToCourse uses.
     */
    companion object {
        // The code the courses screen listens on for the plan and calendar screens' result
        private val requestCode = PlanPresenter.requestCode
    }
}

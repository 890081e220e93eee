/*
 * Drives the courses screen. It loads the welcome video once, on the first view attach, and
 * reloads the course list on every attach, pushing both to the view. The selected course is
 * tracked through the mutable isSelected flag on the loaded CourseModel objects, and every lookup,
 * tab switch and navigation reads that flag. Before leaving for the plan details or calendar
 * screen, it stops both players and registers a result listener, so a successful result there
 * triggers a reload.
 */
package app.courses

import app.crash.CrashReporter
import app.dialog.DialogView
import app.di3.AuthUseCase
import app.di3.CourseProgressUseCase
import app.model.CourseModel
import app.model.PlayerInfoModel
import app.model.WelcomeVideoModel
import app.navigation.Navigator
import app.navigation.Destination
import app.plan.PlanPresenter
import player.PlayerPresenter
import app.base.BaseErrorPresenter
import app.mapper.CourseDataTransformer
import app.mapper.WelcomeVideoMapper
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.dailypower.presentation.model.CourseModel as ResultState

class CoursesPresenter(
    private val router: Navigator,
    private val courseInteractor: CourseProgressUseCase,
    private val welcomeVideoTransformer: WelcomeVideoMapper,
    private val courseTransformer: CourseDataTransformer,
    private val crashlytics: CrashReporter,
    authInteractor: AuthUseCase,
    dialogService: DialogView
) : BaseErrorPresenter<CoursesView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Kept so that onPlayVideo and stopWelcomeVideo can change isPlaying on the bound model; it is
     * null until loading succeeds.
     */
    private var welcomeVideo: WelcomeVideoModel? = null
    /**
     * Holds the last loaded list; selection changes mutate these objects in place.
     */
    private var courses: List<CourseModel> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWelcomeVideo()
    }

    override fun attachView(view: CoursesView) {
        super.attachView(view)
        // Runs on every attach, unlike the welcome video, which onFirstViewAttach loads once.
        loadData()
    }

    override fun loadData() {
        super.loadData()
        loadCourses()
    }

    private fun loadCourses() {
            // Errors prompt for a retry, progress is shown while loading runs, and final failures
            // go to onError.
            courseInteractor.getSubscriptionCourses(courseTransformer).askRetryWhenError().applyProgressSingle()
                .subscribe(::onCourseLoaded, ::onError)
                .addToDisposables()
    }

    private fun loadWelcomeVideo() {
            courseInteractor.getWelcomeVideo(welcomeVideoTransformer).applyProgressSingle()
                .subscribe({
                    welcomeVideo = it
                    viewState.bind(it)
                }, ::onError)
                .addToDisposables()
    }

    private fun onCourseLoaded(courses: List<CourseModel>) {
        this.courses = courses
        viewState.showCourses(courses)
        // Expects at least one loaded course flagged as selected; first throws
        // NoSuchElementException on an empty list or when none is flagged.
        viewState.showSelectedCourse(courses.first { it.isSelected })
    }

    // Reloads the courses once the opened plan screen reports success
    private fun subscribeToPlanResult() {
        listenForResult(PlanPresenter.requestCode) { result: ResultState ->
            if (result == ResultState.SUCCESS) {
                loadData()
            }
        }
    }

    private fun showSelectedCourse() {
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        viewState.showSelectedCourse(selectedCourse)
    }

    private fun stopWelcomeVideo() {
        // The flag on the shared model is cleared, then the player is stopped and its views are
        // hidden.
        welcomeVideo?.isPlaying = false
        viewState.hidePlayer()
        viewState.showPlayer(false)
    }

    fun onCourseMoreInfoClick(planModel: PlanModel) {
        // Does nothing while no course is selected; otherwise both players are stopped and the
        // listener is registered before navigating, so the result cannot be missed.
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        viewState.stopPlayback()
        stopWelcomeVideo()
        subscribeToPlanResult()
        router.forward(Destination.DetailsCourse(planModel, selectedCourse.id, selectedCourse.isFree))
    }

    fun resetPlayer() {
        stopWelcomeVideo()
    }

    fun onPlayerInfoChanged(playerInfoModel: PlayerInfoModel) {
        // The listener is registered before navigating; when the video screen returns, its
        // position and playing state are applied to the inline player.
        listenForResult(PlayerPresenter.requestCode) { result: PlayerInfoModel ->
            viewState.updatePlayerState(result)
        }
        router.forward(Destination.Video(playerInfoModel))
    }

    fun openCalendar(planEntity: PlanModel) {
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        viewState.stopPlayback()
        stopWelcomeVideo()
        subscribeToPlanResult()
        val model = CalendarTransitionModel(
            selectedCourse.isExists,
            planEntity.name,
            selectedCourse.id,
            selectedCourse.isFree,
            planEntity.id
        )
        router.forward(Destination.Calendar(model))
    }

    fun onPlayVideo() {
        // Does nothing until the welcome video has loaded.
        val welcomeVideo = welcomeVideo ?: return
        welcomeVideo.isPlaying = true
        viewState.stopPlayback()
        viewState.playVideo(welcomeVideo.videoUrl)
        viewState.showPlayer(true)
    }

    fun selectCourse(courseModel: CourseModel) {
        viewState.stopPlayback()
        // Flags are set by equality: with [A selected, B], choosing B gives A false and B true.
        courses.forEach { it.isSelected = it == courseModel }
        showSelectedCourse()
            // Only errors from the availability request are handled; a successful result is
            // ignored.
            courseInteractor.getCourseAvailability(courseModel.index)
                .subscribe({}, ::onError)
                .addToDisposables()
    }
}

package app.courses

import app.crash.CrashReporter
import app.dialog.DialogService
import app.interactor.AuthInteractor
import app.interactor.CourseInteractor
import app.model.CourseModel
import app.model.PlayerInfoModel
import app.model.WelcomeVideoModel
import app.navigation.AppRouter
import app.navigation.Screens
import app.plan.PlanFragment
import app.player.FullscreenPlayerFragment
import app.presenter.BasePresenter
import app.transformer.CourseTransformer
import app.transformer.WelcomeVideoTransformer
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.dailypower.presentation.model.ResultState

class CoursesPresenter(
    private val router: AppRouter,
    private val courseInteractor: CourseInteractor,
    private val welcomeVideoTransformer: WelcomeVideoTransformer,
    private val courseTransformer: CourseTransformer,
    private val crashlytics: CrashReporter,
    authInteractor: AuthInteractor,
    dialogService: DialogService
) : BasePresenter<CoursesView>(router, authInteractor, dialogService, crashlytics) {

    private var welcomeVideo: WelcomeVideoModel? = null
    private var courses: List<CourseModel> = emptyList()

    /**
     * The welcome video loads only on the first attach, while the courses reload on every attach.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        loadWelcomeVideo()
    }

    override fun attachView(view: CoursesView) {
        super.attachView(view)
        reload()
    }

    override fun reload() {
        super.reload()
        loadCourses()
    }

    private fun loadCourses() {
        // Only the course load is wrapped in error handling; the welcome video load is not.
        addDisposable(
            withLoading(withErrorHandling(courseInteractor.loadCourses(courseTransformer)))
                .subscribe(::onCourseLoaded, ::onError)
        )
    }

    private fun loadWelcomeVideo() {
        addDisposable(
            withLoading(courseInteractor.getWelcomeVideo(welcomeVideoTransformer))
                .subscribe({
                    welcomeVideo = it
                    view.bind(it)
                }, ::onError)
        )
    }

    private fun onCourseLoaded(courses: List<CourseModel>) {
        this.courses = courses
        view.showCourses(courses)
        // At least one course must be flagged selected; first throws on an empty list or when none
        // is selected.
        view.showSelectedCourse(courses.first { it.isSelected })
    }

    // Reloads the courses once the opened plan screen reports success
    private fun subscribeToPlanResult() {
        subscribeToResult(PlanFragment.resultKey()) { result: ResultState ->
            if (result == ResultState.SUCCESS) {
                reload()
            }
        }
    }

    private fun showSelectedCourse() {
        // Unlike onCourseLoaded, this returns quietly when no course is selected.
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        view.showSelectedCourse(selectedCourse)
    }

    private fun stopWelcomeVideo() {
        welcomeVideo?.isPlaying = false
        view.hidePlayer()
        view.showPlayer(false)
    }

    fun onCourseMoreInfoClick(planModel: PlanModel) {
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        view.stopPlayback()
        stopWelcomeVideo()
        // The subscription is made before navigating, so the plan screen's result is received when
        // it closes.
        subscribeToPlanResult()
        router.navigateTo(Screens.PlanScreen(planModel, selectedCourse.id, selectedCourse.isPremium))
    }

    fun resetPlayer() {
        stopWelcomeVideo()
    }

    fun onPlayerInfoChanged(playerInfoModel: PlayerInfoModel) {
        // Subscribed before navigating; the state returned by the fullscreen player is applied to
        // the inline player.
        subscribeToResult(FullscreenPlayerFragment.resultKey()) { result: PlayerInfoModel ->
            view.updatePlayerState(result)
        }
        getRouter().navigateTo(Screens.FullscreenPlayerScreen(playerInfoModel))
    }

    fun openCalendar(planEntity: PlanModel) {
        val selectedCourse = courses.firstOrNull { it.isSelected } ?: return
        view.stopPlayback()
        stopWelcomeVideo()
        subscribeToPlanResult()
        val model = CalendarTransitionModel(
            selectedCourse.isActive,
            planEntity.title,
            selectedCourse.id,
            selectedCourse.isPremium,
            planEntity.id
        )
        router.navigateTo(Screens.CalendarScreen(model))
    }

    fun onPlayVideo() {
        // Does nothing until loadWelcomeVideo has delivered a model.
        val welcomeVideo = welcomeVideo ?: return
        welcomeVideo.isPlaying = true
        view.stopPlayback()
        view.playVideo(welcomeVideo.videoUrl)
        view.showPlayer(true)
    }

    fun selectCourse(courseModel: CourseModel) {
        view.stopPlayback()
        // Exactly the course equal to courseModel ends up selected. The local list and UI update
        // at once, before setSelectedCourse completes, and its success result is ignored.
        courses.forEach { it.isSelected = it == courseModel }
        showSelectedCourse()
        addDisposable(
            courseInteractor.setSelectedCourse(courseModel.type)
                .subscribe({}, ::onError)
        )
    }
}

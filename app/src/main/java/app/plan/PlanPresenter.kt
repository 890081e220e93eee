package app.plan

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.dialog.DialogView
import app.model.PlayerInfoModel
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.presentation.model.CalendarTransitionModel
import com.dravera.dailypower.presentation.model.PlanModel
import com.dravera.next.R
import player.PlayerPresenter
import app.util2.RequestCodes

class PlanPresenter(
    private val router: Navigator,
    crashlytics: CrashReporter,
    authInteractor: AuthUseCase,
    dialogService: DialogView
) : BaseErrorPresenter<PlanView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Stays null until setPlanData runs; while null, onContinueClicked does nothing and
     * onFirstViewAttached shows nothing.
     */
    private var plan: PlanModel? = null
    private var isFromCalendar: Boolean = false
    private var courseId: Int = -1

    private fun openCalendar(model: PlanModel, isAvailable: Boolean) {
        val calendarTransitionModel = CalendarTransitionModel(
            isAvailable,
            model.name,
            courseId,
            isFromCalendar,
            model.id)
        router.forward(Destination.Calendar(calendarTransitionModel))
    }

    /**
     * Call before the first view attaches so the title, lock state and details are shown.
     * courseId and isFromCalendar are passed on unchanged to the calendar screen.
     */
    fun setPlanData(planModel: PlanModel, courseId: Int, isFromCalendar: Boolean) {
        plan = planModel
        this.courseId = courseId
        this.isFromCalendar = isFromCalendar
    }

    fun onBackClicked() {
        router.backTo(Destination.Courses)
    }

    fun onContinueClicked() {
        val model = plan ?: return
        // The calendar opens when the plan is available or already completed; otherwise a
        // message tells that it is not available.
        if (model.isAvailable || model.isCompleted) {
            openCalendar(model, model.isAvailable)
        } else {
            viewState.showError(R.string.error_course_is_not_available)
        }
    }

    fun onPlayerInfoClicked(playerInfoModel: PlayerInfoModel) {
        // The result listener is registered before navigating, so it is in place when the video
        // screen returns a result.
        listenForResult<PlayerInfoModel>(PlayerPresenter.requestCode) {
            viewState.onPlayerInfoChanged(it)
        }
        appRouter.forward(Destination.Video(playerInfoModel))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        plan?.let {
            viewState.setTitle(it.name)
            // The continue button shows only while the plan is available.
            viewState.setButtonEnabled(it.isAvailable)
            viewState.showPlan(it)
        }
    }

    companion object {
        // Code under which this screen's result is handed back to the courses screen
        val requestCode = RequestCodes.next()
    }
}

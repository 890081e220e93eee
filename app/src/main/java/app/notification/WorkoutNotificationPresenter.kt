/*
 * Drives the workout notification screen through NotificationUseCase. The status is loaded once
 * when the first view attaches. After that, each day change or time change sends its own request
 * and re-renders only the part it changed, while a toggle reloads and re-renders everything.
 * Errors from any request go to onError from BaseErrorPresenter. The pickers open with the cached
 * days and time, so they start from the last value the presenter knows.
 */
package app.notification

import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.NotificationUseCase
import app.dialog.DialogView
import app.model.DayOfWeekModel
import app.navigation.Navigator
import app.base.BaseErrorPresenter
import com.dravera.dailypower.domain.entity.notification.DayOfWeekEntity
import com.dravera.dailypower.domain.entity.notification.NotificationStatus
import com.dravera.dailypower.domain.entity.profile.NotificationTime

/**
 * Keeps the last known NotificationStatus and renders the view from it. Local fields change only
 * after the matching request succeeds.
 */
class WorkoutNotificationPresenter (
    router: Navigator,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter,
    private val notificationInteractor: NotificationUseCase
) : BaseErrorPresenter<WorkoutNotificationView>(router, authInteractor, dialogService, crashlytics) {

    /**
     * Holds the default-constructed status until the first load finishes, so a toggle made before
     * then is compared against that default.
     */
    private var notificationStatus = NotificationStatus()

    fun onStatusToggled(status: Boolean) {
        // If the requested state equals the cached one, no request is sent, so re-rendering the
        // same value is a no-op.
        if (status == notificationStatus.status) return

        val request = if (status) {
            notificationInteractor.setDefaultWorkout2()
        } else {
            notificationInteractor.disableDayAimAlarm()
        }

        // After toggling, the full status is fetched again instead of flipping the flag locally,
        // so days and time are refreshed too.
        request
            .andThen(notificationInteractor.getWorkoutStatus())
            .subscribe(this::onStatusUpdated, this::onError).addToDisposables()
    }

    private fun onStatusUpdated(status: NotificationStatus) {
        // The cache is set before rendering because setNotificationCheck triggers the switch
        // listener. With cached false and a reply of true, the listener calls
        // onStatusToggled(true), which now matches the cache and returns instead of sending
        // another request.
        notificationStatus = status
        refreshAll()
    }

    fun updateDays(models: List<DayOfWeekModel>) {
        // The same mapped list is sent and cached, so the cache matches what was saved.
        val entities = models.map { it.entity }
        notificationInteractor.updateWorkoutDays(entities)
            .subscribe({ onDaysSaved(entities) }, this::onError)
            .addToDisposables()
    }

    fun updateTime(time: NotificationTime) {
        // On success the cache takes the same NotificationTime object that was saved, and only the
        // time label is re-rendered.
        notificationInteractor.updateWorkoutTime(time)
            .subscribe({ onTimeSaved(time) }, this::onError)
            .addToDisposables()
    }

    private fun onDaysSaved(days: List<DayOfWeekEntity>) {
        // This runs only on success. On error the previous days stay cached.
        notificationStatus = notificationStatus.copy(days = days)
        renderDays()
    }

    private fun onTimeSaved(time: NotificationTime) {
        notificationStatus = notificationStatus.copy(time = time)
        renderTime()
    }

    override fun onFirstViewAttach() {
        // The base class load runs first.
        super.onFirstViewAttach()
        // On failure notificationStatus keeps its default value and this presenter renders
        // nothing.
        notificationInteractor.getWorkoutStatus()
            .subscribe(this::onStatusLoaded, this::onError)
            .addToDisposables()
    }

    private fun onStatusLoaded(status: NotificationStatus) {
        // Same order as onStatusUpdated, for the same reason: the cache has to match before the
        // switch is set.
        notificationStatus = status
        refreshAll()
    }

    /**
     * The switch goes first, then days and time. setNotificationCheck also shows or hides the rows
     * that the other two fill.
     */
    private fun refreshAll() {
        renderStatus()
        renderDays()
        renderTime()
    }

    private fun renderDays() {
        viewState.showDays(notificationStatus.days)
    }

    private fun renderStatus() {
        viewState.setNotificationCheck(notificationStatus.status)
    }

    private fun renderTime() {
        viewState.showTime(notificationStatus.time.format())
    }

    fun openDayPicker() {
        // The picker's answer does not come back through this method; it arrives later through
        // updateDays.
        viewState.showDaySelector(notificationStatus.days)
    }

    fun openTimePicker() {
        viewState.showTimeSelector(notificationStatus.time)
    }
}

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
class NotificationSettingsPresenter (
    router: Navigator,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter,
    private val notificationInteractor: NotificationUseCase
) : BaseErrorPresenter<NotificationView>(router, authInteractor, dialogService, crashlytics) {

    private var notificationStatus = NotificationStatus()

    fun onStatusToggled(status: Boolean) {
        // If the requested state equals the cached one, no request is sent, so re-rendering the
        // same value is a no-op.
        if (status == notificationStatus.status) return

        val request = if (status) {
            notificationInteractor.enableDayAimAlarm()
        } else {
            notificationInteractor.disableDayAimAlarm()
        }

        // After toggling, the full status is fetched again instead of flipping the flag locally,
        // so days and time are refreshed too.
        addToDisposables(request
            .andThen(notificationInteractor.getWorkoutStatus())
            .subscribe(this::onStatusUpdated, this::onError))
    }

    private fun onStatusUpdated(status: NotificationStatus) {
        notificationStatus = status
        refreshAll()
    }

    fun updateDays(models: List<DayOfWeekModel>) {
        // The same mapped list is sent and cached, so the cache matches what was saved.
        val entities = models.map { it.entity }
        addToDisposables(notificationInteractor.updateWorkoutDays(entities)
            .subscribe({ onDaysSaved(entities) }, this::onError)
        )
    }

    fun updateTime(time: NotificationTime) {
        addToDisposables(notificationInteractor.updateWorkoutTime(time)
            .subscribe({ onTimeSaved(time) }, this::onError)
        )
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

    override fun loadStatus() {
        // The base class load runs first.
        super.loadStatus()
        addToDisposables(notificationInteractor.getWorkoutStatus()
            .subscribe(this::onStatusLoaded, this::onError)
        )
    }

    private fun onStatusLoaded(status: NotificationStatus) {
        notificationStatus = status
        refreshAll()
    }

    private fun refreshAll() {
        renderStatus()
        renderDays()
        renderTime()
    }

    private fun renderDays() {
        view.showDays(notificationStatus.days)
    }

    private fun renderStatus() {
        view.setNotificationCheck(notificationStatus.status)
    }

    private fun renderTime() {
        view.showTime(notificationStatus.time.format())
    }

    fun openDayPicker() {
        view.showDaySelector(notificationStatus.days)
    }

    fun openTimePicker() {
        view.showTimeSelector(notificationStatus.time)
    }
}

/*
 * Keeps the day-aim notification settings in status and pushes them to the view. onFirstViewAttach
 * loads the stored status and refreshes switch, days and time. setEnabled, saveDays and saveTime
 * send a change through notificationInteractor. Each subscription is added to the disposables, and
 * every failure goes to onError.
 */
package app.notification

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.NotificationUseCase
import app.dialog.DialogView
import app.model.DayOfWeekModel
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.notification.NotificationStatus
import com.dravera.dailypower.domain.entity.profile.NotificationTime

class DayAimNotificationPresenter(
        router: Navigator,
        authInteractor: AuthUseCase,
        dialogService: DialogView,
        crashlytics: CrashReporter,
        private val notificationInteractor: NotificationUseCase
) : BaseErrorPresenter<DayAimNotificationView>(
        router,
        authInteractor,
        dialogService,
        crashlytics
) {
  /**
   * Default value until onAttach loads the stored status; clicks before that see this default.
   */
  private var status: NotificationStatus = NotificationStatus()

  fun setEnabled(enabled: Boolean) {
    // setNotificationCheck assigns isChecked, which fires the switch listener again; this equality
    // check stops that echo from re-sending the same request.
    if (enabled != status.status) {
      // After enabling or cancelling, the status is read back rather than assumed, so the screen
      // shows what was actually stored.
      val disposable = if (enabled) {
        notificationInteractor.setDefaultDayAim()
      } else {
        notificationInteractor.cancelDayAim()
      }.andThen(
          notificationInteractor.getDayAimStatus()
      ).subscribe({ notification ->
        status = notification
        refreshViews()
      }, ::onError)
      disposable.addToDisposables()
    }
  }

  fun saveDays(models: List<DayOfWeekModel>) {
    // Converted once, so updateDays and the later status copy hold the same list.
    val days = models.map { it.entity }
    val disposable = notificationInteractor.updateDays(days)
        .subscribe({
          // The local copy changes only after the update succeeds; on error the old days stay
          // shown.
          status = status.copy(days = days)
          showDays()
        }, ::onError)
    disposable.addToDisposables()
  }

  /**
   * As in saveDays, status.time changes only after updateTime succeeds, and only the time label is
   * refreshed.
   */
  fun saveTime(time: NotificationTime) {
    val disposable =
        notificationInteractor.updateTime(time)
            .subscribe({
              status = status.copy(time = time)
              showTime()
            }, ::onError)
    disposable.addToDisposables()
  }

  fun onDaysClicked() {
    // Uses the in-memory status, so the sheet opens with the last loaded or saved days.
    viewState.showDaySelector(status.days)
  }

  /**
   * Apart from setEnabled, this is the only place status is read from storage.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    val disposable = notificationInteractor.getDayAimStatus()
        .subscribe({ notification ->
          status = notification
          refreshViews()
        }, ::onError)
    disposable.addToDisposables()
  }

  fun onTimeClicked() {
    viewState.showTimeSelector(status.time)
  }

  /**
   * Switch first, then days, then time; in the fragment setNotificationCheck also shows or hides
   * both selectors.
   */
  private fun refreshViews() {
    showStatus()
    showDays()
    showTime()
  }

  private fun showDays() = viewState.showDays(status.days)

  private fun showStatus() = viewState.setNotificationCheck(status.status)

  /**
   * The fragment sets this formatted string as given.
   */
  private fun showTime() = viewState.showTime(status.time.format())
}

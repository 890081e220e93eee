/*
 * Drives the settings screen. It answers view clicks by navigating, opening URLs or changing
 * notification settings, and pushes results back through viewState. Notification statuses are
 * fetched on every view attach and again after each toggle. Each subscription is registered
 * through addToDisposables, and errors from every stream go to onError. The version is shown once,
 * on first attach.
 */
package app.settings

import android.net.Uri
import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.NotificationUseCase
import app.dialog.DialogView
import app.navigation.Destination
import app.navigation.Navigator
import com.dravera.dailypower.domain.entity.notification.NotificationStatuses
import com.dravera.next.R
import java.util.Locale

class SettingsPresenter(
    private val router: Navigator,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter,
    private val notificationInteractor: NotificationUseCase
) : BaseErrorPresenter<SettingsView>(router, authInteractor, dialogService, crashlytics) {

    private fun logout() {
        // On success newRoot makes Enter the new navigation root; a failure goes to onError and
        // leaves navigation unchanged.
        authInteractor.logout()
            .applyProgressSingle()
            .subscribe({ router.newRoot(Destination.Enter) }, this::onError)
            .addToDisposables()
    }

    private fun showAppVersion() {
        // Called only from onFirstViewAttach, so the version is pushed once per presenter even
        // when the view attaches again.
        viewState.showVersion("0.0.92")
    }

    private fun showNotificationStatuses(statuses: NotificationStatuses) {
        viewState.showNotificationStatus(
            notifications = statuses.status,
            workout = statuses.workout,
            dayAim = statuses.dayAim
        )
    }

    override fun attachView(view: SettingsView?) {
        super.attachView(view)
        // Unlike the version, this runs on every attach, so a recreated view gets current switch
        // and reminder states.
        notificationInteractor.getNotificationStatuses()
            .subscribe({ showNotificationStatuses(it) }, this::onError)
            .addToDisposables()
    }

    fun onDeleteAccountClick(){
        router.forward(Destination.DeleteAccount)
    }

    fun onSupportClick() {
        val uri: Uri = Uri.parse(
            "https://support.google.com/googleplay/answer/7018481"
        )
        // The fragment opens the URI in a browser, or reports an error through onError if it
        // cannot.
        viewState.openUrl(uri)
    }

    fun onLogoutClick() {
        // logout runs only from the callback passed to showDialog; both callback arguments are
        // ignored.
        dialogService.showDialog(
            R.string.dialog_want_to_logout,
            { _, _ -> logout() }
        )
    }

    /**
     * Day aim goes to NotificationSettings and workout goes to NotificationSettings2; the fragment
     * sends the feedback and rate rows here respectively.
     */
    fun onDayAimReminderClick() {
        router.forward(Destination.NotificationSettings)
    }

    fun onWorkoutReminderClick() {
        router.forward(Destination.NotificationSettings2)
    }

    fun openPrivacyPolicy(title: String) {
        // Every language code outside the five listed, for example en or de, gets the English
        // document.
        val lang: String = Locale.getDefault().language
        // Russian-speaking locales get the localized document
        if (lang != "ru" && lang != "be" && lang != "kk" && lang != "uk" && lang != "md") {
            router.forward(
                Destination.Agreement(
                    title,
                    "https://dev.docs.example/static/doc/privacy-policy_eng.html"
                )
            )
        } else {
            router.forward(
                Destination.Agreement(
                    title,
                    "https://admin.docs.example/static/doc/privacy-policy.html"
                )
            )
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        // Example: true calls setDefaults and false calls disableWorkoutAlarm; either request is
        // followed by a fresh status read, so the view shows stored statuses rather than the
        // switch's own state.
        val request =
            if (enabled) notificationInteractor.setDefaults()
            else notificationInteractor.disableWorkoutAlarm()
        request.andThen(notificationInteractor.getNotificationStatuses())
            .subscribe(this::showNotificationStatuses, this::onError)
            .addToDisposables()
    }

    fun openTermsOfUse(title: String) {
        // Same language split as openPrivacyPolicy, pointing at the terms-of-use documents
        // instead.
        val lang: String = Locale.getDefault().language
        // Russian-speaking locales get the localized document
        if (lang != "ru" && lang != "be" && lang != "kk" && lang != "uk" && lang != "md") {
            router.forward(
                Destination.Agreement(
                    title,
                    "https://dev.docs.example/static/doc/terms-of-use_eng.html"
                )
            )
        } else {
            router.forward(
                Destination.Agreement(
                    title,
                    "https://admin.docs.example/static/doc/terms-of-use.html"
                )
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showAppVersion()
    }
}

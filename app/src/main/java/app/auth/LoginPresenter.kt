/*
 * Drives the login screen. login hides the keyboard and validates the form, then shows progress
 * and disables the proceed button before it subscribes to the auth use case. A successful result
 * goes to navigateAfterLogin and a failure goes to onError, and both paths enable the button
 * again. The remaining methods clear field errors or move to other screens.
 */
package app.auth

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender
import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.dialog.DialogView
import app.di3.AuthUseCase
import app.navigation.Destination
import app.navigation.Navigator
import app.util2.InputValidator
import com.dravera.next.R

class LoginPresenter(
    private val router: Navigator,
    private val analyticsSender: AnalyticsSender,
    crashlytics: CrashReporter,
    authInteractor: AuthUseCase,
    dialogService: DialogView
) : BaseErrorPresenter<AuthView>(router, authInteractor, dialogService, crashlytics) {

    fun navigateAfterLogin(isFirstLaunch: Boolean) {
        viewState.hideProgress()
        viewState.enableProceedButton()
        // The Boolean emitted by the login call picks the next screen: true goes to Welcome and
        // false goes to Main.
        router.replace(if (isFirstLaunch) Destination.Welcome else Destination.Main)
        analyticsSender.track(AnalyticsEvent.LoginEvent)
    }

    // Every failed check reports its own error on the view
    private fun validateCredentials(email: String, password: String): Boolean {
        // result starts true and is only ever set to false, so any one failing check rejects the
        // form.
        var result = true

        // The range is inclusive, so 6 and 20 pass while 5 and 21 fail. An empty password fails
        // here too, so it also gets the length error besides the empty error below.
        if (password.length !in 6..20) {
            viewState.showPassLengthIsIncorrectError()
            result = false
        }

        if (!InputValidator.isValidPassword(password)) {
            viewState.showPassIsIncorrectError()
            result = false
        }

        if (!InputValidator.isValidEmail(email) || email.length > 64) {
            viewState.showEmailIsIncorrectError()
            result = false
        }

        if (email.isEmpty()) {
            viewState.showEmailIsEmptyError()
            result = false
        }

        if (password.isEmpty()) {
            viewState.showPassIsEmptyError()
            result = false
        }

        return result
    }

    fun openDocument(title: String, fileName: String) {
        viewState.hideSoftKeyboard()
        router.forward(Destination.Agreement(title, fileName))
    }

    fun navigateBack() {
        router.backTo(Destination.Enter)
    }

    fun onEmailChanged() {
        viewState.clearEmailError()
    }

    fun openRestore(sequence: CharSequence?) {
        viewState.hideSoftKeyboard()
        router.forward(Destination.RestorePassword(sequence))
    }

    fun login(email: String, pass: String) {
        viewState.hideSoftKeyboard()
        // Validation runs before the progress shows, so a rejected form leaves no loading state to
        // undo.
        if (!validateCredentials(email, pass)) {
            return
        }
        viewState.showProgress()
        viewState.disableProceedButton()
        // The success value becomes navigateAfterLogin's isFirstLaunch.
        authInteractor.login(email, pass).askRetryWhenError(
            R.string.error_authorization_error_no_internet
        )
            .subscribe(::navigateAfterLogin, ::onError)
            .addToDisposables()
    }

    fun onPasswordChanged() {
        viewState.clearPassError()
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        // Runs after the base handling, so the button disabled in login can be used again for
        // another attempt.
        viewState.enableProceedButton()
    }
}

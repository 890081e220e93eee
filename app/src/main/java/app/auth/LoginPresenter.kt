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
) : BaseErrorPresenter<LoginView>(router, authInteractor, dialogService, crashlytics) {

    private fun navigateAfterLogin(isCompleteTest: Boolean) {
        view.resetFields()
        view.hideLoading()
        // replace swaps out the login screen instead of stacking on it, and the login result
        // decides which destination follows.
        router.replace(if (isCompleteTest) Destination.Welcome else Destination.Main)
        analyticsSender.send(AnalyticsEvent.LoginEvent)
    }

    // Every failed check reports its own error on the view
    private fun validateCredentials(email: String, password: String): Boolean {
        var result = true

        // Bounds are inclusive, so 6 and 20 characters pass. An empty password also fails here,
        // alongside the empty-password check below.
        if (password.length !in 6..20) {
            view.showPasswordLengthError()
            result = false
        }

        if (!InputValidator.isValidPassword(password)) {
            view.showPasswordFormatError()
            result = false
        }

        // Emails longer than 64 characters get the same error as malformed ones, even when their
        // format is valid.
        if (!InputValidator.isValidEmail(email) || email.length > 64) {
            view.showEmailError()
            result = false
        }

        if (email.isEmpty()) {
            view.showEmptyEmailError()
            result = false
        }

        if (password.isEmpty()) {
            view.showEmptyPasswordError()
            result = false
        }

        return result
    }

    fun openDocument(title: String, fileName: String) {
        view.hideKeyboard()
        router.forward(Destination.Agreement(title, fileName))
    }

    fun navigateBack() {
        router.backTo(Destination.Enter)
    }

    fun showProgress() {
        view.showProgress()
    }

    fun openLink(sequence: CharSequence?) {
        view.hideKeyboard()
        router.forward(Destination.RestorePassword(sequence))
    }

    fun login(email: String, pass: String) {
        view.hideKeyboard()
        // Validation runs before showLoading, so a rejected form leaves no loading state to undo.
        if (!validateCredentials(email, pass)) {
            return
        }
        view.showLoading()
        view.disableButtons()
        val disposible = askRetrySingle(
            authInteractor.login(email, pass),
            R.string.error_authorization_error_no_internet
        )
            .x(::navigateAfterLogin, ::onError)
        addToDisposables(disposible)
    }

    fun showForgotPassword() {
        view.showForgotPassword()
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        view.hideLoading()
    }
}

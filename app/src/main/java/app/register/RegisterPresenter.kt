/*
 * Drives the registration screen: it validates email and password locally, then calls the register
 * use case with a no-internet retry message, and routes to the welcome or main screen on success.
 * The proceed button is disabled while a request runs and enabled again on both success and error,
 * and editing a field clears only that field's error.
 */
package app.register

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSender
import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.dialog.DialogView
import app.di3.AuthUseCase
import app.di3.RegisterUseCase
import app.navigation.Destination
import app.navigation.Navigator
import app.util2.InputValidator
import com.dravera.next.R

class RegisterPresenter(
    private val router: Navigator,
    private val registerInteractor: RegisterUseCase,
    private val analyticsSender: AnalyticsSender,
    authInteractor: AuthUseCase,
    dialogService: DialogView,
    crashlytics: CrashReporter,
) : BaseErrorPresenter<RegisterView>(router, authInteractor, dialogService, crashlytics) {

    fun openDocument(title: String, fileName: String) {
        viewState.hideKeyboard()
        router.forward(Destination.Agreement(title, fileName))
    }

    fun navigateToSignIn() {
        router.backTo(Destination.Enter)
    }

    fun onEmailChanged() {
        viewState.clearEmailError()
    }

    fun onPasswordChanged() {
        viewState.clearPassError()
    }

    fun submitRegistration(email: String, pass: String) {
        viewState.hideKeyboard()

        // Validation has already shown every failing field's error, so nothing is sent and the
        // button stays enabled.
        if (!validateFields(email, pass)) {
            return
        }

        viewState.disableProceedButton()
        viewState.showProgress()

        // The subscription is added to the presenter's disposables, and failures reach the
        // overridden onError below.
        registerInteractor.register(email, pass)
            .askRetryWhenError(retryMessageResId = R.string.error_registration_error_no_internet)
            .subscribe(::routeAfterRegistration, ::onError)
            .addToDisposables()
    }

    private fun routeAfterRegistration(isFirstLaunch: Boolean) {
        viewState.hideProgress()
        viewState.hideKeyboard()
        viewState.enableProceedButton()

        // A true isFirstLaunch leads to Welcome, false to Main; the sign-up event is tracked only
        // on this success path.
        val next = if (isFirstLaunch) Destination.Welcome else Destination.Main
        router.replace(next)
        analyticsSender.track(AnalyticsEvent.SignUpEvent)
    }

    /**
     * Checks do not stop at the first failure, so several errors can show at once; for example, a
     * 3-character password with a 70-character email shows the length and email errors.
     */
    private fun validateFields(email: String, password: String): Boolean {
        var isValid = true

        // The allowed length is 6 to 20 characters inclusive, so 5 or 21 characters show the
        // length error.
        if (password.length < 6 || password.length > 20) {
            viewState.showPasswordLengthError()
            isValid = false
        }

        if (!InputValidator.isValidPassword(password)) {
            viewState.showPasswordError()
            isValid = false
        }

        // An email longer than 64 characters fails here even when InputValidator accepts it.
        if (!InputValidator.isValidEmail(email) || email.length > 64) {
            viewState.showEmailError()
            isValid = false
        }

        if (email.isEmpty()) {
            viewState.showEmailEmptyError()
            isValid = false
        }

        // This is the last check, so returning false here gives the same result as clearing
        // isValid.
        if (password.isEmpty()) {
            viewState.showPasswordEmptyError()
            return false
        }

        return isValid
    }

    /**
     * Base handling runs first; the proceed button is enabled again afterwards, so the user can
     * retry.
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        viewState.enableProceedButton()
    }
}

/*
 * Drives the password-reset flow by validating the entered address, showing field errors on the
 * view, running the reset use case and, on success, replacing the screen with the login
 * destination that carries that address. The proceed button stays disabled from the start of a
 * request until success or onError turns it back on.
 */
package app.login

import app.base.BaseErrorPresenter
import app.crash.CrashReporter
import app.di3.AuthUseCase
import app.di3.ResetPasswordUseCase
import app.dialog.DialogView
import app.navigation.Destination
import app.navigation.Navigator
import app.util2.InputValidator
import com.dravera.next.R

class RestorePresenter(
    private val router: Navigator,
    private val restoreInteractor: ResetPasswordUseCase,
    dialogService: DialogView,
    authInteractor: AuthUseCase,
    crashlytics: CrashReporter
) : BaseErrorPresenter<RestoreView>(router, authInteractor, dialogService, crashlytics) {


    fun clearEmailError() {
        viewState.clearEmailError()
    }

    fun openLogin(text: CharSequence?) {
        viewState.hideSoftKeyboard()
        router.replace(Destination.Login(text))
    }

    fun requestRestore(email: String) {
        viewState.hideSoftKeyboard()

        // Invalid input returns here, before the button is disabled, so the button stays usable.
        if (!isValidEmail(email)) {
            return
        }

        viewState.disableProceedButton()
        viewState.showProgress()

        restoreInteractor.resetPassword(email).askRetryWhenError(
            R.string.error_restore_error_no_internet
        )
                .subscribe({
                    viewState.hideProgress()
                    viewState.hideSoftKeyboard()

                    viewState.enableProceedButton()

                    router.replace(Destination.Login(email))
                    // Runs only after navigation, with the success title.
                    dialogService.dismissDialog(R.string.title_restore_success_response)
                }, ::onError)
            .addToDisposables()
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        // Turns the button back on after the base error handling so the user can retry.
        viewState.enableProceedButton()
    }

    private fun isValidEmail(email: String): Boolean {
        // Length is capped at 64 characters, so a 65-character address fails even when
        // InputValidator accepts its format.
        val emailValid = InputValidator.isValidEmail(email) && email.length <= 64

        if (!emailValid) {
            viewState.showEmailIsIncorrectError()
        }

        // An empty address gets its own error, shown over the format error
        return if (email.isEmpty()) {
            viewState.showEmailIsEmptyError()
            false
        } else {
            emailValid
        }
    }
}

/*
 * Handles the screen's delete request: deleteAccount first checks the password locally, then
 * disables the button, shows progress and subscribes to DeleteAccountUseCase. On success it
 * navigates to the Enter destination as the new root. Failures go to the inherited onError
 * handling, and then the button is enabled again.
 */
package delete

import app.crash.CrashReporter
import app.dialog.DialogView
import app.di3.AuthUseCase
import app.di3.DeleteAccountUseCase
import app.navigation.Destination
import app.navigation.Navigator
import app.base.BaseErrorPresenter
import app.util2.InputValidator

class DeleteAccountPresenter(
    private val router: Navigator,
    private val deleteAccountInteractor: DeleteAccountUseCase,
    crashlytics: CrashReporter,
    authInteractor: AuthUseCase,
    dialogService: DialogView
) : BaseErrorPresenter<DeleteAccountView>(
    router,
    authInteractor,
    dialogService,
    crashlytics
) {

    fun deleteAccount(pass: String) {
        viewState.hideSoftKeyboard()
        // Invalid input stops here, so no request is sent and the button stays enabled.
        if (validatePassword(pass).not()) {
            return
        }
        viewState.disableConfirmButton()
        viewState.showProgress()
        deleteAccountInteractor.deleteAccount(pass)
            .askRetryWhenError()
            .subscribe(
                ::onDeleteSucceeded,
                ::onError
            )
            .addToDisposables()
    }

    private fun onDeleteSucceeded() {
        viewState.hideProgress()
        viewState.hideSoftKeyboard()
        // The button stays disabled on success; only onError enables it again.
        viewState.disableConfirmButton()
        router.newRoot(Destination.Enter)
    }

    /**
     * Validates the password and shows an error for each failed check
     *
     * @return true if the password is valid, false otherwise
     */
    private fun validatePassword(password: String): Boolean {
        // All three checks run even after one fails, and each writes to the same error field, so
        // the last failing check's message stays visible. For example, an empty string fails the
        // length check (0 is outside 6..20) and then the empty check, so it ends with the
        // empty-password message.
        var valid = true
        // Length is 6-20 characters
        if (password.length !in 6..20) {
            viewState.showPassLengthError()
            valid = false
        }
        if (!InputValidator.isValidPassword(password)) {
            viewState.showIncorrectPassError()
            valid = false
        }
        if (password.isEmpty()) {
            viewState.showEmptyPassError()
            valid = false
        }

        return valid
    }

    fun clearPassError() {
        viewState.clearPassError()
    }

    override fun onError(error: Throwable) {
        // The base error handling runs first, then the button disabled in deleteAccount is enabled
        // again so the user can retry.
        super.onError(error)
        viewState.enableConfirmButton()
    }

}

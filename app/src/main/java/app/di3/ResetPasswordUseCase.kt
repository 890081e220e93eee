/*
 * Resets a password by passing the email to deleteValue, running on io and completing on the main
 * thread.
 */
package app.di3

import io.reactivex.Completable
import app.data.PreferenceStore

class ResetPasswordUseCase(private var enterRepository: PreferenceStore) : BaseUseCase() {

    fun resetPassword(email: String): Completable{
        return enterRepository.deleteValue(email)
            .applySchedulers()
    }
}

/*
 * Registers by writing the email and password with updateValue. Once that write completes, it
 * returns isAvailable's Boolean, delivered on the main thread.
 */
package app.di3

import io.reactivex.Single
import app.data.PreferenceStore

class RegisterUseCase(private var enterRepository: PreferenceStore) : BaseUseCase() {

    fun register(email: CharSequence, pass: CharSequence): Single<Boolean> {
        return enterRepository.updateValue(email, pass)
            .andThen(enterRepository.isAvailable())
            .applySchedulers()
    }
}

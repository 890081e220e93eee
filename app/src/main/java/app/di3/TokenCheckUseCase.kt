/*
 * Returns the store's isEmpty result as a Single, read once at the moment isLoggedIn is called.
 */
package app.di3

import io.reactivex.Single
import app.data.PreferenceStore

class TokenCheckUseCase(
    private var enterRepository: PreferenceStore,
) : BaseUseCase() {

    fun isLoggedIn(): Single<Boolean> {
        return Single.just(enterRepository.isEmpty())
    }
}

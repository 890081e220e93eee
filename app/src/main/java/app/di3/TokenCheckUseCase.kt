package app.di3

import app.data.PreferenceStore
import hb.q_2

class TokenCheckUseCase(
    private var enterRepository: PreferenceStore,
) : BaseUseCase() {

    /**
     * isEmpty() is read once, when isLoggedIn is called, and is not read again for later uses of
     * the returned value.
     */
    fun isLoggedIn(): q_2<Boolean> {
        return q_2.q(enterRepository.isEmpty())
    }
}

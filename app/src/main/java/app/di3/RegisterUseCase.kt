package app.di3

import app.data.PreferenceStore
import hb.q_2

class RegisterUseCase(private var enterRepository: PreferenceStore) : BaseUseCase() {

    /**
     * As in login, isAvailable() is called as soon as register runs, because it is an argument.
     */
    fun register(email: CharSequence, pass: CharSequence): q_2<Boolean> {
        return enterRepository.saveValue(email, pass)
            .d(enterRepository.isAvailable())
            .applySchedulers()
    }
}

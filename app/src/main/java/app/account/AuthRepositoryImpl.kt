package app.account

import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.PreferenceStore
import app.enter.EnterMessage
import app.resources.TimeProvider
import com.dravera.dailypower.data.response.Token
import data.cache.DatabaseService
import hb.b_2
import hb.f_2
import hb.q_2

/**
 * Объединяет все варианты авторизации и регистрации
 */
class AuthRepositoryImpl(
    private val networkService: DailyPowerRepository,
    private val databaseService: DatabaseService,
    private val preferencesService: PreferencesService,
    private val xmlResourceService: TimeProvider
) : PreferenceStore {

    override fun readEntries(): List<EnterMessage> {
        return xmlResourceService.loadEnterMessages()
    }

    override fun deleteValue(email: CharSequence): b_2 {
        return networkService.deleteAccount(email)
    }

    override fun saveValue(email: CharSequence, pass: CharSequence): b_2 {
        return networkService.auth(email, pass).m {
            loginSession(email, it)
        }
    }

    override fun updateValue(email: CharSequence, pass: CharSequence): b_2 {
        return networkService.register(email, pass).m {
            registerSession(email, it)
        }
    }

    override fun clearAll(): b_2 {
        // Clears both the stored user data and the local database.
        return preferencesService.removeUserData().c(databaseService.clearData())
    }

    /**
     * Returns the authorization flag from preferencesService.
     */
    override fun isEmpty(): Boolean {
        return preferencesService.isAuthorized()
    }

    override fun isAvailable(): q_2<Boolean> {
        // On first launch the flag is disabled before the original true value is emitted, so later
        // calls see false.
        return preferencesService.isFirstLaunch().l { isFirstLaunch ->
            val enterAppScreen = q_2.q(isFirstLaunch)
            if (isFirstLaunch) {
                preferencesService.disableFirstLaunch().d(enterAppScreen)
            } else {
                enterAppScreen
            }
        }
    }

    /**
     * The email is stored as a String copy of the CharSequence, together with the token returned
     * by auth.
     */
    private fun loginSession(email: CharSequence, token: Token): f_2 {
        return b_2.r(
            preferencesService.saveEmail(email.toString()),
            preferencesService.saveToken(token)
        )
    }

    /**
     * Stores the same values as loginSession, but with the token from register.
     */
    private fun registerSession(email: CharSequence, token: Token): f_2 {
        return b_2.r(
            preferencesService.saveEmail(email.toString()),
            preferencesService.saveToken(token)
        )
    }
}

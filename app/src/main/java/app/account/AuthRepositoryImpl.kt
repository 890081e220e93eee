/*
 * Routes account actions to the server and local storage. Login and registration send the
 * credentials to the server and, once it answers with a token, store the email and that token in
 * preferences. A password reset goes straight to the server, and nothing local changes. Clearing
 * removes user data from preferences first and then clears the database. Entry messages come from
 * XML resources, and the first-launch check resets its own flag once it has been read.
 */
package app.account

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import app.api.DailyPowerRepository
import app.auth2.PreferencesService
import app.data.PreferenceStore
import app.enter.EnterMessage
import com.dravera.dailypower.data.response.Token
import data.cache.DatabaseService
import resources.XmlResourceService

/**
 * Объединяет все варианты авторизации и регистрации
 */
class AuthRepositoryImpl(
    private val networkService: DailyPowerRepository,
    private val databaseService: DatabaseService,
    private val preferencesService: PreferencesService,
    private val xmlResourceService: XmlResourceService
) : PreferenceStore {

    override fun readEntries(): List<EnterMessage> {
        return xmlResourceService.loadEnterMessages()
    }

    /**
     * Returns the server's reset call as it is, with no local side effects.
     */
    override fun deleteValue(email: CharSequence): Completable {
        return networkService.resetPassword(email)
    }

    override fun saveValue(email: CharSequence, pass: CharSequence): Completable {
        // flatMapCompletable runs loginSession only after a successful login, passing the emitted
        // token; if the request fails, nothing is written.
        return networkService.login(email, pass).flatMapCompletable {
            loginSession(email, it)
        }
    }

    override fun updateValue(email: CharSequence, pass: CharSequence): Completable {
        return networkService.register(email, pass).flatMapCompletable {
            registerSession(email, it)
        }
    }

    override fun clearAll(): Completable {
        // andThen subscribes to clearData only after removeUserData completes, so if removing
        // preferences fails, the database is left as it was.
        return preferencesService.removeUserData().andThen(databaseService.clearData())
    }

    override fun isEmpty(): Boolean {
        return preferencesService.isAuthorized()
    }

    /**
     * Emits the first-launch flag as it stood before this call. When it is true, the flag is
     * disabled before true is emitted, so the next call yields false.
     */
    override fun isAvailable(): Single<Boolean> {
        return preferencesService.isFirstLaunch().flatMap { isFirstLaunch ->
            val enterAppScreen = Single.just(isFirstLaunch)
            if (isFirstLaunch) {
                preferencesService.disableFirstLaunch().andThen(enterAppScreen)
            } else {
                enterAppScreen
            }
        }
    }

    private fun loginSession(email: CharSequence, token: Token): CompletableSource {
        // mergeArray subscribes to both saves at once and completes when both have completed; an
        // error from either one fails the whole Completable.
        return Completable.mergeArray(
            preferencesService.saveEmail(email.toString()),
            preferencesService.saveToken(token)
        )
    }

    /**
     * Performs the same two writes as loginSession, the email and the token.
     */
    private fun registerSession(email: CharSequence, token: Token): CompletableSource {
        return Completable.mergeArray(
            preferencesService.saveEmail(email.toString()),
            preferencesService.saveToken(token)
        )
    }
}

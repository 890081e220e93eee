/*
 * Deletes the account on the server with the given password and, only once that completes, clears
 * the local database and then the stored user data. It is one lazy Completable chain, so nothing
 * runs until subscribed and an error at any step skips the later steps.
 */
package app.account

import io.reactivex.Completable
import app.api.DailyPowerRepository
import app.data.ConfigSource
import data.cache.DatabaseService
import app.auth2.PreferencesService
import resources.XmlResourceService

class DeleteAccountInteractor(
    private val networkService: DailyPowerRepository,
    private val databaseService: DatabaseService,
    private val preferencesService: PreferencesService,
    private val xmlResourceService: XmlResourceService,
) : ConfigSource {

    /**
     * clearLocalData runs after the server deletion chain completes, not before the
     * request.
     */
    override fun deleteAccount(pass: String): Completable =
        networkService.deleteAccount(pass)
            .andThen(clearLocalData())

    /**
     * The database is cleared first; if that fails, the stored user data is not removed.
     */
    private fun clearLocalData(): Completable =
        databaseService.clearData()
            .andThen(preferencesService.removeUserData())
}

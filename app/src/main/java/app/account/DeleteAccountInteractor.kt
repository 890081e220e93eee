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
     * clearLocalData is handed to doOnComplete on the server deletion chain rather than called before the
     * request.
     */
    override fun deleteAccount(pass: String): Completable =
        networkService.deleteAccount(pass)
            .doOnComplete { clearLocalData() }

    /**
     * Removes the database contents and the stored token together.
     */
    private fun clearLocalData() {
        databaseService.clearData()
        preferencesService.removeUserData()
    }
}

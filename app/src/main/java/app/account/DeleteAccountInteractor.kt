package app.account

import data.cache.DatabaseService
import domain.AccountRepository
import hb.b_2
import network.NetworkService
import app.auth2.PreferencesService
import resources.XmlResourceService

class DeleteAccountInteractor(
    private val networkService: NetworkService,
    private val databaseService: DatabaseService,
    private val preferencesService: PreferencesService,
    private val xmlResourceService: XmlResourceService,
) : AccountRepository {

    /**
     * clearLocalData is handed to i on the server deletion chain rather than called before the
     * request.
     */
    override fun deleteAccount(pass: String): b_2 =
        networkService.deleteAccount(pass)
            .i { clearLocalData() }

    /**
     * Removes the database contents and the stored token together.
     */
    private fun clearLocalData() {
        databaseService.clearData()
        preferencesService.removeUserData()
    }
}

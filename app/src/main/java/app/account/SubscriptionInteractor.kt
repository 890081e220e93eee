/*
 * Reports whether the stored login has a subscription. It reads the login, uses an empty string
 * when none is emitted, sends it to checkSubscription and turns the reply text into a Boolean. The
 * network and preference services come from BaseRepository.
 */
package app.account

import io.reactivex.Single
import io.reactivex.SingleSource
import android.util.Log
import app.api.DailyPowerRepository
import app.data.PremiumRepository
import app.auth2.PreferencesService

class SubscriptionInteractor(
    networkService: DailyPowerRepository,
    preferencesService: PreferencesService,
) : BaseRepository(networkService, preferencesService), PremiumRepository {

    override fun isPremium(): Single<Boolean> =
        preferencesService.getLogin()
            .toSingle("")
            .flatMap(::fetchSubscription)

    private fun fetchSubscription(email: String): SingleSource<Boolean> =
        networkService.checkSubscription(email)
            .map(::parseSubscription)

    private fun parseSubscription(s: String): Boolean {
        // Logs the raw reply before it is parsed, so a false result can be checked against the
        // actual server text.
        Log.d("DEBUG/" + javaClass.simpleName, "NextApi subscription: $s")
        // Kotlin's toBoolean gives true only for "true", ignoring case; any other reply, such as
        // "1", "yes" or "", gives false.
        return s.toBoolean()
    }
}

package app.account

import android.util.Log
import app.data.PremiumRepository
import hb.q_2
import hb.u_2
import network.NetworkService
import app.auth2.PreferencesService

class SubscriptionInteractor(
    networkService: NetworkService,
    preferencesService: PreferencesService,
) : BaseRepository(networkService, preferencesService), PremiumRepository {

    /**
     * The login read from preferences is the email sent to checkSubscription.
     */
    override fun isPremium(): q_2<Boolean> =
        preferencesService.getLogin()
            .m("")
            .l(::fetchSubscription)

    private fun fetchSubscription(email: String): u_2<Boolean> =
        networkService.checkSubscription(email)
            .r(::parseSubscription)

    /**
     * toBoolean is true only for "true" in any letter case, so any other reply gives false.
     */
    private fun parseSubscription(s: String): Boolean {
        Log.d("DEBUG/" + javaClass.simpleName, "NextApi subscription: $s")
        return s.toBoolean()
    }
}

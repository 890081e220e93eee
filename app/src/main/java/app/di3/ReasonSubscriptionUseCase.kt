/*
 * Pairs a subscription flag, true when either a purchase or premium status is reported, with the
 * reason entity from the repository. The flag is logged at debug level before the pairing.
 */
package app.di3

import io.reactivex.Single
import android.util.Log
import app.data.BillingRepository
import app.data.PremiumRepository
import app.data.ReasonRepository
import com.dravera.dailypower.domain.entity.reason.ReasonEntity

class ReasonSubscriptionUseCase(
    private val reasonRepository: ReasonRepository,
    private val billingRepository: BillingRepository,
    private val subscriptionRepository: PremiumRepository
) : BaseUseCase() {

    private fun or(b1: Boolean, b2: Boolean) = b1 || b2

    /**
     * The tag becomes "DEBUG/" plus the simple class name, and a null b is printed as null.
     */
    private fun logFinally(b: Boolean?) =
        Log.d("DEBUG/" + javaClass.simpleName, "Finally: " + b)

    private fun createPair(subscriptionExist: Boolean, reason: ReasonEntity)
            : Pair<Boolean, ReasonEntity> = subscriptionExist to reason

    fun observeReasonStatus(): Single<Pair<Boolean, ReasonEntity>> {
        // Both zips fail as a whole if any source fails. The log runs as soon as the first zip
        // succeeds, so it can appear even when the reasons fetch later fails.
        return Single.zip(
            billingRepository.hasPurchase(),
            subscriptionRepository.isPremium(),
            { b1: Boolean, b2: Boolean -> or(b1, b2) }
        )
            .doOnSuccess { logFinally(it) }
            .zipWith(reasonRepository.getReasons()) { subscriptionExist: Boolean, reason: ReasonEntity ->
                createPair(subscriptionExist, reason)
            }
            .applySchedulers()
    }
}

/*
 * Reports whether a subscription is held, starts a subscription purchase, and turns purchases plus
 * product details into a type chosen by the caller through a Mapper. The status is the OR of
 * isPremium and hasPurchase and is logged at debug level. The purchase flow always requests the
 * SUBS product type, and every result arrives on the main thread.
 */
package app.di3

import io.reactivex.Completable
import io.reactivex.Single
import android.util.Log
import app.data.BillingRepository
import app.data.PremiumRepository
import app.mapping.Mapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.ProductDetails

class SubscriptionStatusUseCase(
    private val billingRepository: BillingRepository,
    private val subscriptionRepository: PremiumRepository
) : BaseUseCase() {

    private fun or(b1: Boolean, b2: Boolean) = b1 || b2

    private fun logFinally(b: Boolean?) =
        Log.d("DEBUG/" + javaClass.simpleName, "Finally: " + b)

    /**
     * The mapper receives one Pair, purchases first and product details second, and its result is
     * returned unchanged.
     */
    private fun <T> transformSubscriptions(
        transformer: Mapper<Pair<List<Purchase>, List<ProductDetails>>, T>,
        activeSubscriptions: List<Purchase>,
        inApps: List<ProductDetails>
    ): T = transformer(activeSubscriptions to inApps)

    /**
     * planId, the product being replaced, may be null; the store is asked for a subscription.
     */
    fun purchaseSubscription(
        productId: String,
        planId: String?,
        offerToken: String
    ): Completable = billingRepository
        .launchPurchaseFlow(productId, BillingClient.ProductType.SUBS, offerToken)
        .applySchedulers()

    /**
     * For example, isPremium false and hasPurchase true gives true, and the logged value is the
     * same Boolean that is emitted.
     */
    fun observeSubscriptionStatus(): Single<Boolean> {
        return Single.zip(
            subscriptionRepository.isPremium(),
            billingRepository.hasPurchase(),
            { b1: Boolean, b2: Boolean -> or(b1, b2) }
        )
            .doOnSuccess { logFinally(it) }
            .applySchedulers()
    }

    /**
     * Both lists are fetched together; the mapper runs only after both arrive, and an error in
     * either source skips it.
     */
    fun <T> transformPurchases(transformer: Mapper<Pair<List<Purchase>, List<ProductDetails>>, T>): Single<T> =
        Single.zip(
            billingRepository.getPurchases(),
            billingRepository.getProductDetails(),
            { activeSubscriptions: List<Purchase>, inApps: List<ProductDetails> ->
                transformSubscriptions(transformer, activeSubscriptions, inApps)
            }
        )
            .applySchedulers()
}

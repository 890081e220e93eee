/*
 * Turns billing purchases and product details into SubscriptionOffers: the offer already
 * purchased, if any, and up to three other offers. toSubscriptions reduces each ProductDetails to
 * one SubscriptionProduct per offer, using tryFromBillingPeriod and the price converters. invoke
 * matches purchases to details by product id and passes the rest to selectDefaultSubscriptions.
 */
package app.mapper

import app.mapping.Mapper
import app.model.SubscriptionOffers
import app.model.SubscriptionProduct
import app.model.enums.SubscriptionPeriod
import app.util2.round
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class PurchaseMapper : Mapper<Pair<List<Purchase>, List<ProductDetails>>, SubscriptionOffers> {

    // Price per week for the given subscription period
    private fun normalizedPrice(type: SubscriptionPeriod, price: Long): Double =
        when (type) {
            // Divides by the weeks in the period. For example, 59_990_000 micros on a yearly plan
            // is 59.99 / 52.142857 ≈ 1.15 before round(2). Any other period is only converted from
            // micros.
            SubscriptionPeriod.SUBSCRIPTION_FOR_HALF_YEAR -> (price.div(1_000_000.0)).div(26.071428571428573).round(2)
            SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR -> (price.div(1_000_000.0)).div(52.142857142857146).round(2)
            SubscriptionPeriod.SUBSCRIPTION_FOR_MONTH -> (price.div(1_000_000.0)).div(4.345238095238096).round(2)
            else -> price.div(1_000_000.0).round(2)
        }

    /**
     * Full amount in currency units, with no per-week scaling; for example, 4_990_000 micros gives
     * 4.99.
     */
    private fun Long.toCurrencyAmount(): Double =
        this.div(1_000_000.0).round(2)

    /**
     * Any text that matches none of the four values gives UNKNOWN.
     */
    private fun tryFromBillingPeriod(text: String): SubscriptionPeriod =
        when (text) {
            SubscriptionPeriod.SUBSCRIPTION_FOR_HALF_YEAR.value -> SubscriptionPeriod.SUBSCRIPTION_FOR_HALF_YEAR
            SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR.value -> SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR
            SubscriptionPeriod.SUBSCRIPTION_FOR_MONTH.value -> SubscriptionPeriod.SUBSCRIPTION_FOR_MONTH
            SubscriptionPeriod.SUBSCRIPTION_TRIAL.value -> SubscriptionPeriod.SUBSCRIPTION_TRIAL
            else -> SubscriptionPeriod.UNKNOWN
        }

    /**
     * The result is always ordered month, half-year, year, with the first match per period kept
     * and absent periods dropped, so it holds zero to three items.
     */
    private fun selectDefaultSubscriptions(list: List<SubscriptionProduct>): List<SubscriptionProduct> =
        listOf(
            list.firstOrNull { it.type == SubscriptionPeriod.SUBSCRIPTION_FOR_MONTH },
            list.firstOrNull { it.type == SubscriptionPeriod.SUBSCRIPTION_FOR_HALF_YEAR },
            list.firstOrNull { it.type == SubscriptionPeriod.SUBSCRIPTION_FOR_YEAR }
        ).filterNotNull()

    /**
     * Null offer details give an empty list. Per phase, the third argument is the weekly price and
     * the fourth the full amount. The second map folds each offer's phases into one product.
     */
    private fun ProductDetails.toSubscriptions(): List<SubscriptionProduct> {
        val offers = this.subscriptionOfferDetails.orEmpty()
        return offers
            .map { offerDetail ->
                offerDetail.pricingPhases.pricingPhaseList.map { pricingPhase ->
                    val type = tryFromBillingPeriod(pricingPhase.billingPeriod)
                    SubscriptionProduct(
                        productId,
                        name,
                        normalizedPrice(type, pricingPhase.priceAmountMicros),
                        pricingPhase.priceAmountMicros.toCurrencyAmount(),
                        type,
                        pricingPhase.priceCurrencyCode,
                        offerDetail.offerToken
                    )
                }
            }
            .map { phases ->
                val paidSubscription = phases.firstOrNull { it.type in SubscriptionPeriod.paidPeriods }
                val trialSubscription = phases.firstOrNull { it.type == SubscriptionPeriod.SUBSCRIPTION_TRIAL }
                // The trial offer's token wins when it has one
                val offerToken = when {
                    // The trial token is used only when it is non-empty; otherwise the paid
                    // phase's token is used, which may be null and ends up empty.
                    trialSubscription?.offerToken.orEmpty().isNotEmpty() -> trialSubscription?.offerToken
                    else -> paidSubscription?.offerToken
                }

                // With no paid phase, the prices are 0.0, the type is UNKNOWN and the currency is
                // empty.
                SubscriptionProduct(
                    productId,
                    name,
                    paidSubscription?.price ?: 0.0,
                    paidSubscription?.discountedPrice ?: 0.0,
                    paidSubscription?.type ?: SubscriptionPeriod.UNKNOWN,
                    paidSubscription?.currencyCode.orEmpty(),
                    offerToken.orEmpty()
                )
            }
    }

    /**
     * Each purchase's products is a list, so a details entry matches only a purchase listing
     * exactly its one id. Only the first offer of the matched product is kept.
     */
    override fun invoke(entity: Pair<List<Purchase>, List<ProductDetails>>): SubscriptionOffers {
        val purchasesIds = entity.first.map { it.products }
        val availablePurchases = entity.second
        val purchasedOffer =
            availablePurchases.find { listOf(it.productId) in purchasesIds }?.toSubscriptions()
                ?.firstOrNull()
        // With no purchase, purchasedOffer is null and all details stay. Products with no offers
        // give null and are dropped on the next line.
        val unconfirmedProducts = availablePurchases.filter { it.productId != purchasedOffer?.productId }
            .map { it.toSubscriptions().firstOrNull() }
        val products = selectDefaultSubscriptions(unconfirmedProducts.filterNotNull())

        return SubscriptionOffers(products, purchasedOffer)
    }

    companion object {
        private val emailMask = Regex("""\([^)]+\)$""")
    }
}

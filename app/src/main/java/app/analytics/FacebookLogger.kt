/*
 * Declares the purchase hooks, with yearly purchases reported through a separate call.
 */
package app.analytics

import app.model.SubscriptionProduct

/**
 * Purchase events for the ad network's conversion tracking.
 */
interface FacebookLogger {
    fun logPurchase(product: SubscriptionProduct)

    fun logYearlyPurchase(product: SubscriptionProduct)
}

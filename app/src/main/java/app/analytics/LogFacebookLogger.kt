/*
 * Implements FacebookLogger by writing one info line per event under a fixed tag. Both calls share
 * log and differ only in the event name, so every line has the same five fields.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.model.SubscriptionProduct

/**
 * Writes the purchase events to the log: the ad network's SDK, which would send them on, is not
 * part of this build.
 */
class LogFacebookLogger(context: Context) : FacebookLogger {

    /**
     * Read once at construction, so the Context itself is not kept.
     */
    private val packageName = context.packageName

    override fun logPurchase(product: SubscriptionProduct) = log("purchase", product)

    override fun logYearlyPurchase(product: SubscriptionProduct) = log("yearly_purchase", product)

    private fun log(event: String, product: SubscriptionProduct) {
        Log.i(TAG, "$packageName $event ${product.productId} ${product.discountedPrice} ${product.currencyCode}")
    }

    private companion object {
        const val TAG = "PurchaseEvents"
    }
}

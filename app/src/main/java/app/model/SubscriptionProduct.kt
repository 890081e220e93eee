/*
 * A purchasable subscription with its price, discounted price, period, currency and offer token.
 * name is only a constructor parameter and is not stored.
 */
package app.model

import app.model.enums.SubscriptionPeriod

class SubscriptionProduct(
    val productId: String,
    name: String,
    val price: Double,
    val discountedPrice: Double,
    val type: SubscriptionPeriod,
    val currencyCode: String,
    val offerToken: String,
)

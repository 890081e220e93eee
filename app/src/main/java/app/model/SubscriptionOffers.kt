/*
 * The list of subscriptions on offer plus the selected product, which may be null.
 */
package app.model

class SubscriptionOffers(
    val availableSubscriptions: List<SubscriptionProduct>,
    val selected: SubscriptionProduct?
)

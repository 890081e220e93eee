/*
 * Defines the fixed set of analytics events; each has a constant event name and a string parameter
 * map, which is empty unless a subclass overrides it.
 */
package app.analytics

sealed class AnalyticsEvent(val name: String){
    object SignUpEvent: AnalyticsEvent("sign_up")
    object LoginEvent: AnalyticsEvent("login")

    /**
     * The constructor argument is the subscription name and is sent only as a parameter, while the
     * event name stays purchase_subscription.
     */
    class PurchaseSubscriptionEvent(name: String): AnalyticsEvent(
        "purchase_subscription"
    ) {
        private val subscriptionName = name

        override val params: Map<String, String>
            get() = mapOf(
                "key_subscription_name" to subscriptionName
            )
    }

    open val params: Map<String, String>
        get() = emptyMap()

}

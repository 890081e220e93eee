/*
 * Subscription periods with their ISO 8601 duration codes; paidPeriods holds the month, half-year
 * and year plans and leaves out the trial and UNKNOWN.
 */
package app.model.enums

enum class SubscriptionPeriod(val value: String) {
    SUBSCRIPTION_TRIAL("P3D"),
    SUBSCRIPTION_FOR_HALF_YEAR("P6M"),
    SUBSCRIPTION_FOR_YEAR("P1Y"),
    SUBSCRIPTION_FOR_MONTH("P1M"),
    UNKNOWN(""),
    ;

    companion object {
        val paidPeriods = listOf(
            SUBSCRIPTION_FOR_MONTH,
            SUBSCRIPTION_FOR_HALF_YEAR,
            SUBSCRIPTION_FOR_YEAR,
        )
    }
}

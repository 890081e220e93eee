package com.dravera.dailypower.data.exception

/**
 * The store's billing service answered with a failure code.
 */
class BillingResponseError(val responseCode: Int) : Exception("Billing response $responseCode")

package com.dravera.dailypower.data.billing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store stand-in answers unpaid unless a test says otherwise. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryImplTest {
    private val billing = BillingRepositoryImpl(RuntimeEnvironment.getApplication())

    @Test
    fun readyWithOffersAndNoPurchaseByDefault() {
        assertTrue(billing.isReady().blockingGet())
        assertTrue(billing.getPurchases().blockingGet().isEmpty())
        val products = billing.getProductDetails().blockingGet()
        assertEquals(listOf(BillingRepositoryImpl.MONTH, BillingRepositoryImpl.HALF_YEAR, BillingRepositoryImpl.YEAR),
            products.map { it.productId })
        val phase = products.last().subscriptionOfferDetails!!.single().pricingPhases.pricingPhaseList.single()
        assertEquals("P1Y", phase.billingPeriod)
        assertEquals(29_990_000L, phase.priceAmountMicros)
        assertTrue(billing.launchPurchaseFlow(BillingRepositoryImpl.YEAR, "subs", "offer").blockingGet() != null)
        assertTrue(billing.getPurchases().blockingGet().isEmpty())
    }

    @Test
    fun paidOnlyAfterTheTestSaysSo() {
        billing.setPaid(BillingRepositoryImpl.YEAR)
        assertEquals(listOf(listOf(BillingRepositoryImpl.YEAR)), billing.getPurchases().blockingGet().map { it.products })
    }
}

// Stands in for the Google Play Billing repository, which can't run here: the store answers unpaid.
package com.dravera.dailypower.data.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.BillingRepository;
import com.dravera.dailypower.data.exception.BillingResponseError;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * A store that is always ready, offers a monthly, a half-yearly and a yearly subscription at
 * made-up prices, holds no purchase and fails every purchase flow. Only a test's own call to
 * {@link #setPaid(String)} makes it hold a purchase, whose flow then goes through.
 */
public class BillingRepositoryImpl implements BillingRepository {
    public static final String MONTH = "subscription_month";
    public static final String HALF_YEAR = "subscription_half_year";
    public static final String YEAR = "subscription_year";

    private final String packageName;
    private final List<Purchase> purchases = new ArrayList<>();

    public BillingRepositoryImpl(Context context) {
        this.packageName = context.getPackageName();
    }

    @Override
    public Single<Boolean> isReady() {
        return Single.just(true);
    }

    @Override
    public Single<List<Purchase>> getPurchases() {
        return Single.fromCallable(() -> {
            synchronized (purchases) {
                return Collections.unmodifiableList(new ArrayList<>(purchases));
            }
        });
    }

    @Override
    public Single<List<ProductDetails>> getProductDetails() {
        return Single.fromCallable(() -> {
            List<ProductDetails> details = new ArrayList<>();
            details.add(product(MONTH, "Monthly", "P1M", 4_990_000L));
            details.add(product(HALF_YEAR, "Half a year", "P6M", 19_990_000L));
            details.add(product(YEAR, "A year", "P1Y", 29_990_000L));
            return details;
        });
    }

    /**
     * The purchase flow can't be shown here: it fails with the store's "billing unavailable"
     * answer, and goes through only for a product a test has made paid.
     */
    @Override
    public Completable launchPurchaseFlow(String productId, String productType, String offerToken) {
        return hasPurchaseOf(productId).flatMapCompletable(paid -> paid ? Completable.complete()
                : Completable.error(new BillingResponseError(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)));
    }

    private Single<Boolean> hasPurchaseOf(String productId) {
        return getPurchases().map(list -> {
            for (Purchase purchase : list) {
                if (purchase.getProducts().contains(productId)) return true;
            }
            return false;
        });
    }

    /** For tests only: the store now holds a purchase of {@code productId}. */
    public void setPaid(String productId) {
        String json = "{\"orderId\":\"test-order\",\"packageName\":\"" + packageName + "\","
                + "\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis() + ","
                + "\"purchaseState\":0,\"purchaseToken\":\"test-token-" + productId + "\","
                + "\"acknowledged\":true,\"autoRenewing\":true}";
        try {
            Purchase purchase = new Purchase(json, "");
            synchronized (purchases) {
                purchases.add(purchase);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * ProductDetails has no public constructor; the library builds it from the store's JSON through
     * a package-private one, which this calls.
     */
    private static ProductDetails product(String id, String name, String period, long priceMicros)
            throws ReflectiveOperationException {
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + name + "\","
                + "\"name\":\"" + name + "\",\"description\":\"" + name + "\",\"skuDetailsToken\":\"token-" + id + "\","
                + "\"subscriptionOfferDetails\":[{\"basePlanId\":\"" + id + "-base\",\"offerIdToken\":\"offer-" + id + "\","
                + "\"offerTags\":[],\"pricingPhases\":[{\"billingPeriod\":\"" + period + "\","
                + "\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"€" + priceMicros / 1_000_000.0 + "\","
                + "\"priceAmountMicros\":" + priceMicros + ",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }
}

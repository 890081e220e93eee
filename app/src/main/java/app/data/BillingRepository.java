package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;


import java.util.List;

public interface BillingRepository {

    Single<Boolean> isReady();

    Single<List<Purchase>> getPurchases();

    Single<List<ProductDetails>> getProductDetails();

    /**
     * The product id, product type and offer token are passed as separate strings.
     */
    Completable launchPurchaseFlow(String productId, String productType, String offerToken);

    /**
     * Whether the store holds a purchase: true only for a non-empty purchase list.
     */
    default Single<Boolean> hasPurchase() {
        return getPurchases().map(purchases -> !purchases.isEmpty());
    }
}

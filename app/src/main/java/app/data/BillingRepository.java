package app.data;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.k_2;


import java.util.List;

public interface BillingRepository {

    Single<Boolean> isReady();

    Single<List<Purchase>> getPurchases();

    Single<List<k_2>> getProductDetails();

    /**
     * The product id, product type and offer token are passed as separate strings.
     */
    Completable launchPurchaseFlow(String productId, String productType, String offerToken);
}

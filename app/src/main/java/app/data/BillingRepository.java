package app.data;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.k_2;

import hb.q_2;

import java.util.List;

public interface BillingRepository {

    q_2<Boolean> isReady();

    q_2<List<Purchase>> getPurchases();

    q_2<List<k_2>> getProductDetails();

    /**
     * The product id, product type and offer token are passed as separate strings.
     */
    hb.b_2 launchPurchaseFlow(String productId, String productType, String offerToken);
}

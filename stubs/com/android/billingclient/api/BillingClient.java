// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient (the library is not
// served here). It talks to no store: it answers from StoreStandIn, which holds no products and no
// purchases unless a test puts some there, so by default the user is unpaid and a purchase flow
// that is launched never completes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    /** Response codes carried by BillingResult. */
    public interface BillingResponseCode {
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Connects at once: the stand-in store is always reachable. */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Answers with the stand-in store's products whose id and type were asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.getProductList()) {
            for (ProductDetails details : StoreStandIn.products()) {
                if (details.getProductId().equals(wanted.getProductId())
                        && details.getProductType().equals(wanted.getProductType())) {
                    found.add(details);
                }
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** Answers with the purchases the stand-in store holds. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                StoreStandIn.purchases());
    }

    /**
     * Opens the purchase flow for the first product. The flow completes only when the stand-in
     * store holds a purchase of that product (a test put it there): the purchase is then reported
     * to the PurchasesUpdatedListener. Otherwise nothing is reported, as when the user never ends
     * the flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> list = params.getProductDetailsParamsList();
        if (!connected || list.isEmpty()) {
            return new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product to buy.");
        }
        String productId = list.get(0).getProductDetails().getProductId();
        List<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : StoreStandIn.purchases()) {
            if (purchase.getProducts().contains(productId)) {
                bought.add(purchase);
            }
        }
        if (!bought.isEmpty()) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought);
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener responseListener) {
        boolean found = StoreStandIn.acknowledge(params.getPurchaseToken());
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(
                found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        boolean found = StoreStandIn.consume(params.getPurchaseToken());
        responseListener.onConsumeResponse(new BillingResult(
                found ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, ""), params.getPurchaseToken());
    }
}

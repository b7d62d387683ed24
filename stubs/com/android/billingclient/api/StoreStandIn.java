// Stand-in for the Play store's side of billing (no such class in the billing library): the
// products on sale and the user's purchases. Empty unless a test's own call puts something in,
// e.g. StoreStandIn.setProducts(new ProductDetails(json)), StoreStandIn.addPurchase(new Purchase(json, "")).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StoreStandIn {
    private static final List<ProductDetails> PRODUCTS = new ArrayList<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    private StoreStandIn() {
    }

    public static synchronized void setProducts(ProductDetails... products) {
        PRODUCTS.clear();
        for (ProductDetails details : products) {
            PRODUCTS.add(details);
        }
    }

    public static synchronized void addPurchase(Purchase purchase) {
        PURCHASES.add(purchase);
    }

    /** Back to an unpaid user and a store with nothing on sale. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        PURCHASES.clear();
    }

    static synchronized List<ProductDetails> products() {
        return new ArrayList<>(PRODUCTS);
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(PURCHASES);
    }

    /** Marks the purchase with this token acknowledged; false when there is none. */
    static synchronized boolean acknowledge(String token) {
        for (int i = 0; i < PURCHASES.size(); i++) {
            Purchase purchase = PURCHASES.get(i);
            if (purchase.getPurchaseToken().equals(token)) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    json.put("acknowledged", true);
                    PURCHASES.set(i, new Purchase(json.toString(), purchase.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    /** Removes the purchase with this token, so it can be bought again; false when there is none. */
    static synchronized boolean consume(String token) {
        for (int i = 0; i < PURCHASES.size(); i++) {
            if (PURCHASES.get(i).getPurchaseToken().equals(token)) {
                PURCHASES.remove(i);
                return true;
            }
        }
        return false;
    }
}

// Stand-in for two of billing-ktx's pieces under one shrunk name: built from an R3.c_2 builder it
// is the product details query params (m holds the product list); built with a kind (24) it is
// the listener that completes the deferred m with the product details result.
package Y0;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public final class f_2 implements ProductDetailsResponseListener {
    public final int kind;
    public Object m;

    public f_2(R3.c_2 builder) {
        this.kind = 0;
        this.m = builder.m;
    }

    public f_2(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        ((t4.s_2) m).complete(new c1.g_2(billingResult, list));
    }
}

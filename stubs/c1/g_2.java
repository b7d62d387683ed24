// Stand-in for billing-ktx's ProductDetailsResult: the billing response and the details found.
package c1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

public final class g_2 {
    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public g_2(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }
}

// Stand-in for billing-ktx's ConsumeResult: the billing response and the consumed purchase token.
package c1;

import com.android.billingclient.api.BillingResult;

public final class d_2 {
    public final BillingResult billingResult;
    public final String purchaseToken;

    public d_2(BillingResult billingResult, String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }
}

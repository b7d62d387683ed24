// Stand-in for billing-ktx's consume listener (kind 21): it completes the deferred m with the
// billing response and the consumed token.
package N0;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class j_2 implements ConsumeResponseListener {
    public final int kind;
    public t4.s_2 m;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        m.complete(new c1.d_2(billingResult, purchaseToken));
    }
}

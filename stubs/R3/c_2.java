// Stand-in for Google Play Billing's QueryProductDetailsParams.Builder as billing-ktx's inlined
// code reads it: m is the product list set on it.
package R3;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

public final class c_2 {
    public List<QueryProductDetailsParams.Product> m;
}

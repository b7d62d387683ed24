package app.ads

import C1.i0_2
import N0.j_2
import Y0.f_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryProductDetailsParams

// The billing client's calls under the shrunk names billing-ktx's inlined code uses.

/** Consumes the purchase whose token params holds; listener gets the response. */
fun BillingClient.a(params: i0_2, listener: j_2) {
    consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(params.m).build(), listener)
}

/** Looks up the products params holds; listener gets the details found. */
@Suppress("UNCHECKED_CAST")
fun BillingClient.d(params: f_2, listener: f_2) {
    val productList = params.m as List<QueryProductDetailsParams.Product>
    queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), listener)
}

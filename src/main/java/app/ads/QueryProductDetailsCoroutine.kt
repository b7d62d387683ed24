/*
 * Suspending product-details lookup. It returns null when the activity has no billing client, and
 * it fails through require when the params' list is null. Otherwise it sends the request and
 * returns the awaited result cast to g_2.
 */
package app.ads

import Y0.f_2
import c1.g_2
import com.telvebex.rosaryhelper.PurchaseActivity

suspend fun fetchProductDetails(
    activity: PurchaseActivity,
    productDetailsParams: R3.c_2
): g_2? {

    val billingClient = activity.billingClient ?: return null

    val productList = productDetailsParams.m
    require(productList != null) {
        "Product list must be set to a non empty list."
    }

    val params = f_2(productDetailsParams)

    // The listener completes the deferred with the billing response; wait for it.
    val cont = t4.s_2.a()
    val listener = f_2(24, false)
    listener.m = cont
    billingClient.d(params, listener)

    return cont.M() as g_2?
}

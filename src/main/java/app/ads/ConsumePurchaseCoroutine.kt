package app.ads

import C1.i0_2
import N0.j_2
import N1.a_2
import c1.d_2
import com.telvebex.rosaryhelper.PurchaseActivity

suspend fun consumePurchase(
    activity: PurchaseActivity,
    purchase: a_2
): d_2? {
    // Returns null without sending a request when the activity has no billing client.
    val billingClient = activity.billingClient ?: return null
    val token = purchase.b
    // require throws IllegalArgumentException when the token is null.
    require(token != null) { "Purchase token must be set" }
    val params = i0_2(4)
    params.m = token

    // The listener completes the deferred with the billing response; wait for it.
    val deferred = t4.s_2.a()
    val lis = j_2(21)
    lis.m = deferred
    billingClient.a(params, lis)
    // Suspends until the listener completes the deferred. The result may be null.
    return deferred.M() as d_2?
}

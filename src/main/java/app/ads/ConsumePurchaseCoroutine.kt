package app.ads

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.telvebex.rosaryhelper.PurchaseActivity
import kotlinx.coroutines.CompletableDeferred

suspend fun consumePurchase(
    activity: PurchaseActivity,
    purchase: ConsumeParams.Builder
): ConsumeResult? {
    // Returns null without sending a request when the activity has no billing client.
    val billingClient = activity.billingClient ?: return null
    // build throws IllegalArgumentException when the token is null.
    val params = purchase.build()

    // The listener completes the deferred with the billing response; wait for it.
    val deferred = CompletableDeferred<ConsumeResult>()
    billingClient.consumeAsync(params) { billingResult, token ->
        deferred.complete(ConsumeResult(billingResult, token))
    }
    // Suspends until the listener completes the deferred. The result may be null.
    return deferred.await()
}

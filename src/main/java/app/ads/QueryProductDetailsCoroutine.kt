package app.ads

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.telvebex.rosaryhelper.PurchaseActivity
import kotlinx.coroutines.CompletableDeferred

suspend fun fetchProductDetails(
    activity: PurchaseActivity,
    productDetailsParams: QueryProductDetailsParams.Builder
): ProductDetailsResult? {

    // Returns null without sending a request when the activity has no billing client.
    val billingClient = activity.billingClient ?: return null

    // build throws IllegalArgumentException when the product list is not set.
    val params = productDetailsParams.build()

    // The listener completes the deferred with the billing response; wait for it.
    val cont = CompletableDeferred<ProductDetailsResult>()
    billingClient.queryProductDetailsAsync(params) { billingResult, list ->
        cont.complete(ProductDetailsResult(billingResult, list))
    }

    // Suspends until the listener completes the deferred. The result may be null.
    return cont.await()
}

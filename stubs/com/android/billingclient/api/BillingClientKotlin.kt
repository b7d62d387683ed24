// Stand-in for Google Play Billing's billing-ktx: the results the app reads and the suspend
// forms of the BillingClient calls, each waiting for the stand-in's listener answer.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

class ProductDetailsResult(val productDetailsList: List<ProductDetails>?)

class PurchasesResult(val purchasesList: List<Purchase>)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { _, list ->
        deferred.complete(ProductDetailsResult(list))
    }
    return deferred.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { _, list ->
        deferred.complete(PurchasesResult(list))
    }
    return deferred.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult ->
        deferred.complete(billingResult)
    }
    return deferred.await()
}

/*
 * Suspending wrapper that delegates to the activity's queryExistingPurchases method.
 */
package app.ads

import com.telvebex.rosaryhelper.PurchaseActivity

suspend fun restorePurchases(activity: PurchaseActivity) {
    activity.queryExistingPurchases()
}

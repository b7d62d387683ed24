/*
 * Suspending wrapper that makes the activity query its product details.
 */
package app.ads

import com.telvebex.rosaryhelper.PurchaseActivity

suspend fun checkSubscriptions(activity: PurchaseActivity) {
    activity.queryProductDetails()
}

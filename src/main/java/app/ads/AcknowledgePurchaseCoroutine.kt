/*
 * Hands a purchase to the activity's acknowledgePurchase from a suspending entry point.
 */
package app.ads

import com.android.billingclient.api.Purchase
import com.telvebex.rosaryhelper.PurchaseActivity

suspend fun acknowledgePurchaseTask(
    receiver: PurchaseActivity,
    purchase: Purchase
) {
    receiver.acknowledgePurchase(purchase)
}

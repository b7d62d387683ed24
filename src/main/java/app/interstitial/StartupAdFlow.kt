package app.interstitial

import android.app.Activity
import app.prefs.PlaybackPrefs
import app.util.AppUtils

/**
 * The start of the interstitial logic, run by MainActivity once it is created (after it has reset
 * the counter and turned counting off). From here on each screen end counts toward the next
 * interstitial (AppUtils.showInterstitialAd shows one at every fifth count once the interval has
 * passed). An ad-free user gets no counting.
 */
suspend fun startupAdFlow(activity: Activity) {
    if (PlaybackPrefs.isAdFree(activity)) {
        return
    }
    AppUtils.adCountEnabled = true
}

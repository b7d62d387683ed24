package app.util;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ends the screen after its interstitial. The shown ad is used up, so it is dropped and the next
 * AppUtils.showInterstitialAd loads another.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialAdCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppUtils.interstitialAd = null;
        AppUtils.adLoadPending = true;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppUtils.interstitialAd = null;
        AppUtils.adLoadPending = true;
        activity.finish();
    }
}

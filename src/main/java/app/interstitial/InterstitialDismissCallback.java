package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.util.AppUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ends the screen after its interstitial. The shown ad is used up, so it is dropped and the next
 * AppUtils.showInterstitialAd loads another.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final Context context;

    public InterstitialDismissCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppUtils.interstitialAd = null;
        AppUtils.adLoadPending = true;
        ((Activity) context).finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppUtils.interstitialAd = null;
        AppUtils.adLoadPending = true;
        ((Activity) context).finish();
    }
}

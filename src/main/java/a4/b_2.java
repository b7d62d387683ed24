package a4;

import app.interstitial.InterstitialLoadCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The load callback AppUtils.showInterstitialAd hands its interstitial request: it does what
 * InterstitialLoadCallback does (the loaded ad is kept in AppUtils.interstitialAd).
 */
public final class b_2 extends InterstitialAdLoadCallback {
    private final InterstitialLoadCallback target = new InterstitialLoadCallback();

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        target.onAdLoaded(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        target.onAdFailedToLoad(loadAdError);
    }
}

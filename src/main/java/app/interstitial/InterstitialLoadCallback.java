package app.interstitial;

import android.util.Log;

import app.util.AppUtils;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the loaded interstitial in AppUtils.interstitialAd, where AppUtils.showInterstitialAd
 * finds it. A failed load leaves no ad and marks a load pending, so the next screen end asks again.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AppUtils.interstitialAd = interstitialAd;
        AppUtils.adLoadPending = false;
        Log.i("====", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppUtils.interstitialAd = null;
        AppUtils.adLoadPending = true;
        Log.i("====", "onAdFailedToLoad: " + loadAdError.getMessage());
    }
}

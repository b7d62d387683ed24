/*
 * Writes the outcome of an app open ad load back into the shared AppOpenAdManager fields. Either
 * outcome clears isLoading, so a later loadAd call can start a new request.
 */
package app.ads;

import adsdk.appopen.AppOpenLoadCallback;
import adsdk.core.LoadError;

import android.util.Log;

import com.google.android.gms.internal.ads.k6;

import java.util.Date;

/** Listener for whether the ad finished loading. */
public final class AdLoadCallback extends AppOpenLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Object o) {
        k6 appOpenAd = (k6) o;
        manager.ad = appOpenAd;
        manager.isLoading = false;
        // loadAd compares this epoch-millisecond stamp with the current time to decide whether the
        // held ad is still fresh enough to keep.
        manager.loadTime = new Date().getTime();
        Log.d("SolmeliaApplication", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadError loadError) {
        AppOpenAdManager appOpenAdManager = manager;
        appOpenAdManager.isLoading = false;
        String str = (String) loadError.message;
        Log.d("SolmeliaApplication", "onAdFailedToLoad: " + str);
    }
}

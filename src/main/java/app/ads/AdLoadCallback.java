package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.util.Log;

import java.util.Date;

/** Listener for whether the ad finished loading. */
public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        // Storing the ad and its load time feeds the freshness check in loadAd. Clearing isLoading
        // allows the next request.
        manager.ad = appOpenAd;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();
        Log.d("SolmeliaApplication", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        AppOpenAdManager appOpenAdManager = manager;
        // Clearing the flag lets a later loadAd try again. Any earlier ad is kept.
        appOpenAdManager.isLoading = false;
        String str = loadError.getMessage();
        Log.d("SolmeliaApplication", "onAdFailedToLoad: " + str);
    }
}

// Stand-in for the Google Mobile Ads SDK's app open load callback (adsdk.appopen.AppOpenLoadCallback):
// told once whether a load gave an app open ad (k6) or an error.
package adsdk.appopen;

import adsdk.core.LoadError;

public abstract class AppOpenLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError loadError) {
    }
}

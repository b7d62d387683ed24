// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ma): the
// interstitial ad a load gives. No network: b(activity) reports "shown" then "dismissed" to the
// full-screen callback held by its remote side c (an ad shows once; a second show reports a
// failure). Each show counts in InterstitialAd.shownCount.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import C1.K_2;
import C1.s_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ma extends InterstitialAd {
    public final String a;
    public final K_2 c = new K_2();
    private boolean shown;

    public ma(String adUnitId) {
        this.a = adUnitId;
    }

    @Override
    public void b(Activity activity) {
        s_2 callback = c.callback;
        if (shown) {
            if (callback != null) {
                callback.failedToShow(new AdError("The ad has already been shown."));
            }
            return;
        }
        shown = true;
        shownCount++;
        if (callback != null) {
            callback.shown();
            callback.dismissed();
        }
    }
}

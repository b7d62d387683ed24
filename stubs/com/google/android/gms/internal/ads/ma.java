// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ma): the
// interstitial ad a load gives. No network: b(activity)/show reports "shown" then "dismissed" to the
// full-screen callback held by its remote side c (an ad shows once; a second show reports a
// failure). Each show counts in InterstitialAd.shownCount.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.RemoteException;

import C1.K_2;
import C1.s_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class ma extends InterstitialAd {
    public final String a;
    public final K_2 c = new K_2();
    private boolean shown;

    public ma(String adUnitId) {
        this.a = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return a;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return c.callback != null ? c.callback.a : null;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        try {
            c.K0(callback != null ? new s_2(callback) : null);
        } catch (RemoteException e) {
            G1.i.k("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void show(Activity activity) {
        b(activity);
    }

    @Override
    public void b(Activity activity) {
        s_2 callback = c.callback;
        if (shown) {
            if (callback != null) {
                callback.failedToShow(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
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

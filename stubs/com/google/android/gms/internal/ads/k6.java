// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (k6): the app open
// ad the loader t6 gives. No network: b(activity) shows it, which reports "shown" then "dismissed"
// to the full-screen callback held in b.l (an ad shows once; a second show reports a failure).
package com.google.android.gms.internal.ads;

import adsdk.core.FullScreenCallback;
import adsdk.errors.AdFailure;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class k6 extends AppOpenAd {
    public final String a;
    /** The ad's show state: l is the full-screen callback the app attaches before showing. */
    public final ShowState b = new ShowState();

    public k6(String adUnitId) {
        this.a = adUnitId;
    }

    public void b(Activity activity) {
        FullScreenCallback callback = b.l;
        if (b.shown) {
            if (callback != null) {
                callback.onAdFailedToShow(new AdFailure("The ad has already been shown."));
            }
            return;
        }
        b.shown = true;
        shownCount++;
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }

    public static final class ShowState {
        public FullScreenCallback l;
        public boolean shown;
    }
}

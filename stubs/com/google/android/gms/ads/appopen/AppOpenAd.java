// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.appopen.AppOpenAd: the app
// open ad as the app holds it; the loader t6 hands its implementation (k6) to the load callback.
// shownCount counts the shows, so a test can see that an app open ad was shown.
package com.google.android.gms.ads.appopen;

public abstract class AppOpenAd {
    public static int shownCount;
}

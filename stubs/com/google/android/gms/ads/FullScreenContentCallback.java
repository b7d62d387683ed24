// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.FullScreenContentCallback:
// what a full-screen ad (interstitial, app open) tells the app while it is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}

// Stand-in for the Google Mobile Ads SDK's full-screen content callback (adsdk.core.FullScreenCallback):
// what a full-screen ad tells the app while it is shown.
package adsdk.core;

import adsdk.errors.AdFailure;

public abstract class FullScreenCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdFailure adFailure) {
    }

    public void onAdShowed() {
    }
}

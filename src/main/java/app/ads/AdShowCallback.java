/*
 * Reacts to the fullscreen lifecycle of a shown app open ad. On dismissal or on a failure to show,
 * it drops the manager's ad, clears isShowing and asks the manager to load a fresh ad, using the
 * host activity as the context. Only a dismissal also records the current time in the activity's
 * private preferences.
 */
package app.ads;

import adsdk.core.FullScreenCallback;
import adsdk.errors.AdFailure;

import app.host.AdHost;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Calendar;

/** Listener for whether the ad showed fullscreen content. */
public final class AdShowCallback extends FullScreenCallback {

    public final AppOpenAdManager manager;
    public final AdHost analytics;
    public final Activity activity;

    public AdShowCallback(AppOpenAdManager manager, AdHost analytics, Activity activity) {
        this.manager = manager;
        this.analytics = analytics;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        AppOpenAdManager appOpenAdManager = manager;
        // The shown ad is used up; a new one is loaded below.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        Log.d("SolmeliaApplication", "onAdDismissedFullScreenContent.");
        long phoneOpenedMills = Calendar.getInstance().getTimeInMillis();
        Context context = activity;
        SharedPreferences sharedPrefs = context.getSharedPreferences("adTimePreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Stores the dismissal moment under adTime. apply updates the in-memory preferences at
        // once and writes to disk in the background.
        editor.putLong("adTime", phoneOpenedMills);
        editor.apply();
        Context context1 = activity;
        // With ad now null, loadAd skips the request only if a load is already running, so
        // repeated dismissals do not stack requests.
        appOpenAdManager.loadAd(context1);
    }

    @Override
    public void onAdFailedToShow(AdFailure adFailure) {
        AppOpenAdManager appOpenAdManager = manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        String str = (String) adFailure.message;
        Log.d("SolmeliaApplication", "onAdFailedToShowFullScreenContent: " + str);
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void onAdShowed() {
        Log.d("SolmeliaApplication", "onAdShowedFullScreenContent.");
    }
}

/*
 * Shows an app open ad when the app comes to the foreground, if the user is not ad-free, enough
 * time has passed since the stored ad time, and a fresh ad is loaded. onCreate registers this
 * object for per-activity callbacks and as an observer of the process lifecycle. It then launches
 * ad SDK setup on the IO dispatcher and creates the AppOpenAdManager. onActivityStarted keeps the
 * latest started activity in currentActivity, and the process onStart uses that activity to read
 * preferences and to load or show the ad. Both callbacks need appOpenAdManager, which onCreate
 * sets last.
 */
package com.telvebex.rosaryhelper;

import app.ads.AdShowCallback;
import app.ads.AppOpenAdManager;
import app.ads.MobileAdsInitializer;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.AdCompleteCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.k6;

import app.prefs.PlaybackPrefs;

import java.util.Calendar;
import java.util.Date;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Tracks the started activity and, from onStart of the process lifecycle, decides whether to show an app open ad.
 */
public final class SolmeliaApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created at the end of onCreate. onStart and onActivityStarted throw an
     * uninitialized-property exception if it is still null, and both read its isShowing flag.
     */
    public AppOpenAdManager appOpenAdManager;
    /**
     * Last activity started while no ad was showing. onStart uses it as the context for
     * preferences, ad loading and showing.
     */
    public Activity currentActivity;

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity activity = this.currentActivity;
        if (activity != null && !PlaybackPrefs.isAdFree(activity)) {
            // This method only reads these values and never writes them. adTime is compared with
            // the current time in milliseconds, and adInterval is in seconds, defaulting to 60.
            SharedPreferences prefs = activity.getSharedPreferences("adTimePreference", 0);
            long adTime = prefs.getLong("adTime", 0L);
            long adInterval = prefs.getLong("adInterval", 60);
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            long diff = now - adTime;
            // Example: with the default interval of 60, the gap must exceed 60000 ms, so an adTime
            // 50 s ago (diff 50000) skips the ad. A missing adTime of 0 makes diff the whole
            // current epoch time, so the check passes.
            if (diff > adInterval * 1000) {
                AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
                if (appOpenAdManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                }
                // The completion callback is built before a branch is chosen, but it is only
                // handed on when an ad is actually shown.
                AdCompleteCallback callback = new AdCompleteCallback();
                if (appOpenAdManager.isShowing) {
                    Log.d("SolmeliaApplication", "The app open ad is already showing.");
                } else if (appOpenAdManager.ad == null || new Date().getTime() - appOpenAdManager.loadTime >= 14400000) {
                    // a loaded ad is only used within four hours
                    Log.d("SolmeliaApplication", "The app open ad is not ready yet.");
                    // A missing or stale ad starts a load and no ad is shown on this start. A
                    // later onStart can show it once it has loaded.
                    appOpenAdManager.loadAd(activity);
                } else if (!PlaybackPrefs.suppressAds) {
                    Log.d("SolmeliaApplication", "Will show ad.");
                    k6 appOpenAd = appOpenAdManager.ad;
                    if (appOpenAd != null) {
                        appOpenAd.b.l = new AdShowCallback(appOpenAdManager, callback, activity);
                    }
                    // isShowing is set before the show call, so a foreground event during the ad
                    // takes the first branch, and onActivityStarted stops replacing
                    // currentActivity.
                    appOpenAdManager.isShowing = true;
                    if (appOpenAd != null) {
                        appOpenAd.b(activity);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        }
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity that was in front before the ad.
        if (!appOpenAdManager.isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // This registration makes onActivityStarted run for every activity of the app, which keeps
        // currentActivity filled.
        registerActivityLifecycleCallbacks(this);
        // Launches MobileAdsInitializer as a coroutine on the IO dispatcher in its own scope, so
        // onCreate returns without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileAdsInitializer(this, null));
        // The process lifecycle calls onStart when the app as a whole comes to the foreground, not
        // on each switch between its activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.appOpenAdManager = new AppOpenAdManager();
    }
}

package com.telvebex.rosaryhelper;

import app.solmelia.ui.HomeMenuFragment;

import android.os.Bundle;

import app.ui.H_2;

import app.util.AppUtils;

import h.l_2;

/**
 * Shows HomeMenuFragment in the shared activity_solmelia_setup layout, targeting fragment_container.
 */
public final class PrayerCompletionActivity extends l_2 {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_solmelia_setup);

        //Action Bar
        if(m()!= null) {
            H0.a_2 actionBar = m();
            actionBar.S(true);
            actionBar.T();
        }

        HomeMenuFragment playerControls = new HomeMenuFragment();
        H_2 fm = n();
        f0.a_2 ft = new f0.a_2(fm);
        ft.i(R.id.fragment_container,playerControls);
        ft.d(false);

        i().a(this, new app.ads.ActivityObserver(this, 8));
    }

    /**
     * Back always shows the interstitial and is reported as handled.
     */
    @Override
    public final boolean v() {
        AppUtils.showInterstitialAd(this);
        return true;
    }
}

package com.telvebex.rosaryhelper;

import app.solmelia.ui.MainPagerFragment;
import app.solmelia.ui.MysteryPagerFragment;
import app.solmelia.ui.PrayerPagerFragment;
import app.solmelia.ui.SolmeliaPagerFragment;

import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;

import app.ui.H_2;
import app.ui.s_2;

import h.l_2;

/**
 * Shows one of four pager fragments in the shared activity_solmelia_setup layout, chosen by the
 * "position" extra.
 */
public final class MysteryTextActivity extends l_2 {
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

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // This stays null only when there are no extras. getInt returns 0 for a missing key, so a
        // missing position, or any value outside 1-4, shows no fragment.
        Integer position = null;

        if(extras != null) {
            position = extras.getInt("position");
        }


        if(position != null && position == 1){
            showFragment(new MysteryPagerFragment());
        }else if(position != null && position == 2){
            showFragment(new MainPagerFragment());
        }else if(position != null && position == 3){
            showFragment(new PrayerPagerFragment());
        }else if(position != null && position == 4) {
            showFragment(new SolmeliaPagerFragment());
        }

        i().a(this, new app.ads.ActivityObserver(this, 7));
    }


    /**
     * Back always shows the interstitial and is reported as handled.
     */
    @Override
    public final boolean v() {
        AppUtils.showInterstitialAd(this);
        return true;
    }

    /**
     * Called at most once per onCreate, targeting fragment_container from activity_solmelia_setup.
     */
    public final void showFragment(s_2 fragment) {
        H_2 fm = n();
        f0.a_2 ft = new f0.a_2(fm);
        ft.i(R.id.fragment_container, fragment);
        ft.d(false);
    }
}

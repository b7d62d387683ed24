/*
 * Places a HomeMenuFragment in the shared setup layout's container. Like the other screens, it
 * sends Up through an interstitial ad and registers a shared back callback given 8.
 */
package com.telvebex.rosaryhelper;

import app.solmelia.ui.HomeMenuFragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows HomeMenuFragment in the shared activity_solmelia_setup layout, targeting fragment_container.
 */
public final class PrayerCompletionActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_solmelia_setup);

        //Action Bar
        if(getSupportActionBar()!= null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        HomeMenuFragment playerControls = new HomeMenuFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace clears the container first, so even after a recreation that restores the old
        // fragment only one menu fragment remains.
        ft.replace(R.id.fragment_container,playerControls);
        ft.commit();

        getOnBackPressedDispatcher().addCallback(this, new app.ads.OnBackPressedCallback(this, 8));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up shows the interstitial instead of finishing here; returning true tells the framework
        // the event was handled.
        AppUtils.showInterstitialAd(this);
        return true;
    }
}

/*
 * Hosts one of four pager fragments, picked by the integer "position" extra, in the shared setup
 * layout. onCreate reads the extra, selects a fragment and passes it to showFragment, which swaps
 * it into the container. Both the Up and back actions are routed away from the default finish.
 */
package com.telvebex.rosaryhelper;

import app.solmelia.ui.MainPagerFragment;
import app.solmelia.ui.MysteryPagerFragment;
import app.solmelia.ui.PrayerPagerFragment;
import app.solmelia.ui.SolmeliaPagerFragment;

import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one of four pager fragments in the shared activity_solmelia_setup layout, chosen by the
 * "position" extra.
 */
public final class MysteryTextActivity extends AppCompatActivity {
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

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        Integer position = null;

        if(extras != null) {
            // getInt returns 0 when the key is absent, so position is non-null whenever extras
            // exist. It stays null only when the intent carries no extras.
            position = extras.getInt("position");
        }


        // Values 1 to 4 map in order to the mystery, main, prayer and fourth pagers. Zero, a
        // missing key or any other number matches no branch and leaves the container empty.
        if(position != null && position == 1){
            showFragment(new MysteryPagerFragment());
        }else if(position != null && position == 2){
            showFragment(new MainPagerFragment());
        }else if(position != null && position == 3){
            showFragment(new PrayerPagerFragment());
        }else if(position != null && position == 4) {
            showFragment(new SolmeliaPagerFragment());
        }

        // The shared back callback type receives 7 here.
        getOnBackPressedDispatcher().addCallback(this, new app.ads.OnBackPressedCallback(this, 7));
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Up shows an interstitial instead of finishing directly; returning true marks the event
        // as handled.
        AppUtils.showInterstitialAd(this);
        return true;
    }

    /**
     * Called at most once per onCreate, targeting fragment_container from activity_solmelia_setup.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in the container before adding the new one, and
        // commit schedules the change rather than applying it immediately.
        ft.replace(R.id.fragment_container, fragment);
        ft.commit();
    }
}

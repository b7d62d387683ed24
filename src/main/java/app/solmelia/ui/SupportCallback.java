/*
 * Serves the main pager fragment in two roles. It names each tab from the fragment's tabIcons
 * string ids. It also reacts to a finished activity launched through a result launcher by
 * scheduling a DelayedAction on the fragment.
 */
package app.solmelia.ui;

import android.os.Handler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tasks.DelayedAction;

public final class SupportCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<ActivityResult> {
    public final MainPagerFragment owner;

    public SupportCallback(MainPagerFragment mainPagerFragment) {
        this.owner = mainPagerFragment;
    }

    @Override // ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        MainPagerFragment mainPagerFragment = this.owner;
        ActivityResult result = obj;
        // Only a result whose code is 5 schedules the task, 500 ms later, on a Handler bound to the
        // calling thread's Looper.
        if (result.getResultCode() == 5) {
            try {
                new Handler().postDelayed(new DelayedAction(mainPagerFragment, 11), 500L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override // TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        MainPagerFragment mainPagerFragment = this.owner;
        // Position i indexes tabIcons directly, so the array needs an entry for every tab; a
        // position past its end throws ArrayIndexOutOfBoundsException.
        tab.setText(mainPagerFragment.getResources().getString(mainPagerFragment.tabIcons[i]));
    }
}

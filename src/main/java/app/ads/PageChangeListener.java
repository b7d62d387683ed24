/*
 * Keeps the bead counter's page index and title in step with the pager: each selected page is
 * stored in the activity's companion and shown counted from one, so page 0 reads as count 1.
 */
package app.ads;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.telvebex.rosaryhelper.BeadCounterActivity;

/**
 * Follows the bead pager: keeps the current page and shows its count (page + 1) in the title.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final BeadCounterActivity activity;

    public PageChangeListener(BeadCounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        BeadCounterActivity.Companion.setCurrentPage(position);
        ActionBar actionBar = activity.getSupportActionBar();
        // Without an action bar only the stored page changes.
        if (actionBar != null) {
            actionBar.setTitle("Solmelia Bead Count : " + (position + 1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

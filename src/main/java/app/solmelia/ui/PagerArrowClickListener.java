/*
 * Moves the main pager one page back or forward when an arrow is tapped, reading the current page
 * at click time rather than storing it.
 */
package app.solmelia.ui;

import android.view.View;

public final class PagerArrowClickListener implements View.OnClickListener {
    public final int action;
    public final MainPagerFragment fragment;

    public PagerArrowClickListener(MainPagerFragment mainPagerFragment, int i) {
        this.action = i;
        this.fragment = mainPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 steps back and every other value steps forward, so from page 2, action 0 asks
        // for page 1 and action 1 asks for page 3.
        switch (this.action) {
            case 0: {
                MainPagerFragment mainPagerFragment = this.fragment;
                int currentItem = mainPagerFragment.getPager().getCurrentItem();
                mainPagerFragment.getPager().setCurrentItem(currentItem - 1);
                return;
            }
            default: {
                MainPagerFragment mainPagerFragment = this.fragment;
                int currentItem = mainPagerFragment.getPager().getCurrentItem();
                mainPagerFragment.getPager().setCurrentItem(currentItem + 1);
                return;
            }
        }
    }
}

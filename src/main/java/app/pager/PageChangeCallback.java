/*
 * Dispatches on kind: kind 0 forwards both page changes and scroll-state changes to a
 * PageMediator, while the other kinds ignore scroll states and, on each selected page, fetch the
 * fragment's two arrow views and its pager and set the arrows' visibility from the position and
 * the adapter's item count.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.solmelia.ui.MainPagerFragment;
import app.solmelia.ui.MysteryPagerFragment;
import app.solmelia.ui.PrayerPagerFragment;
import app.solmelia.ui.SolmeliaPagerFragment;

import pagers.PageMediator;

/**
 * Page callbacks by kind. 0: ViewPagerStateAdapter's mediator, told of every page change and
 * scroll state change. 2 PrayerPagerFragment, 3 MysteryPagerFragment, 4 SolmeliaPagerFragment,
 * 5 MainPagerFragment: the left arrow shows except on the first page, the right arrow except on
 * the last.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the mediator wants scroll-state changes; the arrow kinds react to page selection
        // alone.
        if (kind == 0) {
            ((PageMediator) owner).update(false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        View left;
        View right;
        ViewPager2 pager;
        switch (kind) {
            case 0:
                ((PageMediator) owner).update(false);
                return;
            case 2: {
                PrayerPagerFragment fragment = (PrayerPagerFragment) owner;
                left = fragment.getLeftButton();
                right = fragment.getRightButton();
                pager = fragment.getPager();
                break;
            }
            case 3: {
                MysteryPagerFragment fragment = (MysteryPagerFragment) owner;
                left = fragment.getLeftButton();
                right = fragment.getRightButton();
                pager = fragment.getPager();
                break;
            }
            case 4: {
                SolmeliaPagerFragment fragment = (SolmeliaPagerFragment) owner;
                left = fragment.getLeftButton();
                right = fragment.getRightButton();
                pager = fragment.getPager();
                break;
            }
            // Kind 5 and any other unlisted kind land here and cast to MainPagerFragment, whose
            // arrow getters carry different names.
            default: {
                MainPagerFragment fragment = (MainPagerFragment) owner;
                left = fragment.getBtnImgLeft();
                right = fragment.getBtnImgRight();
                pager = fragment.getPager();
                break;
            }
        }
        // A pager with no adapter counts as zero pages, so the right arrow stays hidden, since no
        // position is below -1.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        // With 5 pages, position 0 hides the left arrow and shows the right; position 4 shows the
        // left and hides the right (4 < 4 fails); a single page hides both. INVISIBLE keeps each
        // arrow's layout space.
        left.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        right.setVisibility(position < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}

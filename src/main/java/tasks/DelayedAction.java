package tasks;

import androidx.viewpager2.widget.ViewPager2;

import app.solmelia.ui.MainPagerFragment;
import app.solmelia.ui.MysteryPagerFragment;
import app.solmelia.ui.PrayerPagerFragment;
import app.solmelia.ui.SolmeliaPagerFragment;

/**
 * Runs after a finished bead count (result 5): the pager that launched the counter moves on to
 * its next page. Kinds: 8 PrayerPagerFragment, 9 MysteryPagerFragment, 10 SolmeliaPagerFragment,
 * 11 MainPagerFragment. Nothing happens once the fragment has left its activity.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) owner;
        if (!fragment.isAdded()) {
            return;
        }
        ViewPager2 pager;
        switch (kind) {
            case 8:
                pager = ((PrayerPagerFragment) owner).getPager();
                break;
            case 9:
                pager = ((MysteryPagerFragment) owner).getPager();
                break;
            case 10:
                pager = ((SolmeliaPagerFragment) owner).getPager();
                break;
            default:
                pager = ((MainPagerFragment) owner).getPager();
                break;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}

/*
 * Robolectric tests of the text reading flow. The first test opens each set from the text menu,
 * where the position extra picks the pager fragment, title and first mystery. It then moves
 * through the eight pages by swiping and with the arrows, and opens the bead counter for result
 * from a mystery page. After counting to the end, it hands the result back so the pager moves on.
 * Further tests check the bead counter opened alone and the completion screen's buttons, with
 * helpers that find pages by the adapters' fragment tags.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import app.solmelia.ui.HomeMenuFragment;
import app.solmelia.ui.MainPagerFragment;
import app.solmelia.ui.MysteryListFragment;
import app.solmelia.ui.MysteryPagerFragment;
import app.solmelia.ui.PrayerPagerFragment;
import app.solmelia.ui.SolmeliaPagerFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Reading the mysteries: the text pagers, the bead counter and the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class MysteriesTest {

    /**
     * One pass of the main looper after each action lets posted fragment and pager work run.
     */
    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * ViewPager2's FragmentStateAdapter tags a page's fragment "f" plus its item id, by default
     * its position. The result is null while that page has no fragment.
     */
    private static Fragment page(FragmentActivity a, int k) {
        return a.getSupportFragmentManager().findFragmentByTag("f" + k);
    }

    /**
     * Without smooth scrolling the page changes at once, and the idle lets the new page's fragment
     * attach before it is checked.
     */
    private static void swipeTo(ViewPager2 pager, int item) {
        pager.setCurrentItem(item, false);
        idle();
        assertEquals(item, pager.getCurrentItem());
    }

    /** The page k of set `set` (0-based day index) is in place with its content. */
    private static void checkPage(FragmentActivity a, int set, int k) {
        Fragment f = page(a, k);
        assertNotNull("page " + k, f);
        // A non-null parent shows the page's view is attached. This catches a page whose fragment
        // exists but whose view is not back in the pager.
        assertNotNull("page " + k + " shown", f.getView().getParent());
        // Page 7, the More tab, is the home menu. Pages 0 to 6 are mystery lists whose category is
        // the page index and whose dayIndex is the set.
        if (k == 7) {
            assertTrue(f instanceof HomeMenuFragment);
            return;
        }
        MysteryListFragment m = (MysteryListFragment) f;
        assertEquals(k, m.category);
        assertEquals(set, m.dayIndex);
        ListView list = f.getView().findViewById(R.id.mystery_list);
        assertEquals(k == 6 ? 8 : 12, list.getAdapter().getCount());
    }

    @Test
    public void eachSetOpensFromTextMenuSwipesCountsBeadsAndGoesBack() {
        // text menu rows 1..4 (Joyful, Luminous, Sorrowful, Glorious) -> extra position 1, 4, 2, 3
        int[] extras = {1, 4, 2, 3};
        Class<?>[] pagers = {MysteryPagerFragment.class, MainPagerFragment.class,
                PrayerPagerFragment.class, SolmeliaPagerFragment.class};
        // pagers, titles and firstMysteries are indexed by set = position - 1, in the order
        // Joyful, Sorrowful, Glorious, Luminous. For example, menu row 2 gives position 4 and set
        // 3, which means SolmeliaPagerFragment, Luminous Mysteries and 1. The Baptism in the
        // Jordan.
        String[] titles = {"Joyful Mysteries", "Sorrowful Mysteries", "Glorious Mysteries", "Luminous Mysteries"};
        String[] firstMysteries = {"1. The Annunciation", "1. The Agony in the Garden",
                "1. The Resurrection", "1. The Baptism in the Jordan"};

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        RecyclerView menu = main.findViewById(R.id.menu_list);
        // One MainActivity serves all four rows. Each click's intent is taken off the queue, so
        // every row reads only its own.
        for (int row = 1; row <= 4; row++) {
            menu.findViewHolderForAdapterPosition(row).itemView.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(MysteryTextActivity.class.getName(), open.getComponent().getClassName());
            int position = open.getIntExtra("position", 0);
            assertEquals(extras[row - 1], position);
            int set = position - 1;

            ActivityController<MysteryTextActivity> c =
                    Robolectric.buildActivity(MysteryTextActivity.class, open).setup().visible();
            idle();
            MysteryTextActivity a = c.get();
            Fragment pagerFragment = a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(pagers[set], pagerFragment.getClass());
            assertEquals(titles[set], a.getTitle().toString());
            View root = pagerFragment.getView();
            ViewPager2 pager = root.findViewById(R.id.pager);
            assertEquals(8, pager.getAdapter().getItemCount());
            // Set 1's layout uses the tab_layout and arrow ids, the other sets use indicator and
            // btn ids, so each lookup picks by set.
            TabLayout tabs = root.findViewById(set == 1 ? R.id.tab_layout : R.id.indicator);
            assertEquals(8, tabs.getTabCount());
            assertEquals("Start", tabs.getTabAt(0).getText().toString());
            assertEquals("More", tabs.getTabAt(7).getText().toString());

            // swipe through all pages and back again (cached pages must come back)
            for (int k = 0; k < 8; k++) {
                swipeTo(pager, k);
                checkPage(a, set, k);
            }
            // The return pass ends on page 0, where the arrow checks below start.
            for (int k = 6; k >= 0; k--) {
                swipeTo(pager, k);
                checkPage(a, set, k);
            }
            // arrows step one page each way
            View right = root.findViewById(set == 1 ? R.id.arrow_right : R.id.btnRight);
            View left = root.findViewById(set == 1 ? R.id.arrow_left : R.id.btnLeft);
            // From page 0, two right taps give page 2 and one left tap gives page 1, the first
            // mystery page.
            right.performClick();
            idle();
            right.performClick();
            idle();
            assertEquals(2, pager.getCurrentItem());
            left.performClick();
            idle();
            assertEquals(1, pager.getCurrentItem());
            checkPage(a, set, 1);

            // first mystery page: header, description, and the bead counter button
            ListView list = page(a, 1).getView().findViewById(R.id.mystery_list);
            // Adapter position 0 is the header with the mystery title; position 3 holds the bead
            // counter button.
            View header = list.getAdapter().getView(0, null, list);
            assertEquals(firstMysteries[set],
                    ((TextView) header.findViewById(R.id.mystery_title)).getText().toString());
            View button = list.getAdapter().getView(3, null, list);
            button.findViewById(R.id.btnTagItem).performClick();
            ShadowActivity sa = shadowOf(a);
            // The counter is started for result, so its reply comes back through receiveResult
            // below.
            ShadowActivity.IntentForResult forResult = sa.getNextStartedActivityForResult();
            assertEquals(BeadCounterActivity.class.getName(), forResult.intent.getComponent().getClassName());

            // count the beads up to DONE!, then once more to return
            BeadCounterActivity beads =
                    Robolectric.buildActivity(BeadCounterActivity.class, forResult.intent).setup().visible().get();
            idle();
            ViewPager beadPager = beads.findViewById(R.id.pager);
            View count = beads.findViewById(R.id.counterButton);
            // Ten counts step from page 0 to page 10, titled DONE!. The bar title is the page
            // index plus one, so it reads 11 here.
            for (int i = 0; i < 10; i++) {
                count.performClick();
                idle();
            }
            assertEquals(10, beadPager.getCurrentItem());
            assertEquals("DONE!", beadPager.getAdapter().getPageTitle(10).toString());
            assertEquals("Solmelia Bead Count : 11", beads.getSupportActionBar().getTitle().toString());
            assertFalse(beads.isFinishing());
            // The eleventh count, made on DONE!, finishes the counter with result code 5.
            count.performClick();
            assertTrue(beads.isFinishing());
            int resultCode = shadowOf(beads).getResultCode();
            assertEquals(5, resultCode);

            // the result reaches the pager, which moves on to the next page after its delay
            sa.receiveResult(forResult.intent, resultCode, shadowOf(beads).getResultIntent());
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
            assertEquals(2, pager.getCurrentItem());

            // back ends the screen
            a.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(a.isFinishing());
            c.pause().stop().destroy();
        }
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the page
     * index. The page's fragment must already exist for its text to be read.
     */
    private static String beadText(BeadCounterActivity a, int index) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
        return ((TextView) f.getView().findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void beadCounterArrowsStepWithinItsPagesAndTextsFollowThePageType() {
        // Opened without an intent, the counter starts at bead 1 with 11 pages: BEAD 1 to BEAD 10
        // and one last page.
        BeadCounterActivity a = Robolectric.buildActivity(BeadCounterActivity.class).setup().visible().get();
        idle();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(11, pager.getAdapter().getCount());
        assertEquals("BEAD 1", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("BEAD 10", pager.getAdapter().getPageTitle(9).toString());
        assertEquals("Solmelia Bead Count : 1", a.getSupportActionBar().getTitle().toString());
        assertTrue(beadText(a, 0).startsWith(a.getString(R.string.bead_text_first)));
        // prev at the first bead stays there; next and prev step one bead and retitle
        a.findViewById(R.id.prevButton).performClick();
        assertEquals(0, pager.getCurrentItem());
        a.findViewById(R.id.nextButton).performClick();
        a.findViewById(R.id.nextButton).performClick();
        idle();
        // Two next taps from index 0 reach index 2, so the title reads 3 and that page shows the
        // Hail Mary text.
        assertEquals("Solmelia Bead Count : 3", a.getSupportActionBar().getTitle().toString());
        assertEquals(a.getString(R.string.bead_text_hail_mary), beadText(a, 2));
        // The title follows the tap itself, with no idle needed before reading it.
        a.findViewById(R.id.prevButton).performClick();
        assertEquals("Solmelia Bead Count : 2", a.getSupportActionBar().getTitle().toString());
        // stepping with the arrows, even past the end, neither finishes nor sets the result
        for (int i = 0; i < 12; i++) {
            a.findViewById(R.id.nextButton).performClick();
        }
        idle();
        // Twelve taps from index 1 would pass 13, but the pager holds at its last index, 10.
        assertEquals(10, pager.getCurrentItem());
        assertEquals(a.getString(R.string.bead_text_done), beadText(a, 10));
        assertTrue(beadText(a, 9).endsWith(a.getString(R.string.bead_text_glory)));
        assertFalse(a.isFinishing());
        // No result was set, so the result code stays RESULT_CANCELED, an Activity's default.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void completionScreenButtonsOpenTheirTargetsAndUpEndsIt() {
        // The completion screen hosts the home menu fragment, whose buttons start the screens
        // asserted below.
        ActivityController<PrayerCompletionActivity> c =
                Robolectric.buildActivity(PrayerCompletionActivity.class).setup().visible();
        idle();
        PrayerCompletionActivity a = c.get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeMenuFragment);
        ShadowActivity sa = shadowOf(a);

        a.findViewById(R.id.btn_joyful).performClick();
        assertEquals(RequestListActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_battery).performClick();
        assertEquals(PrayerReminderActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.card_view_1).performClick();
        // card_view_1 and card_view_2 open ACTION_VIEW links. The first link's data contains
        // dev?id=, and the second's ends with details?id= and this package name.
        Intent store = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("dev?id="));
        a.findViewById(R.id.card_view_2).performClick();
        Intent rate = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString(), rate.getDataString().endsWith("details?id=" + a.getPackageName()));
        a.findViewById(R.id.btn_1_bead).performClick();
        // The share button wraps an ACTION_SEND intent in a chooser, and the shared text must
        // contain the package name.
        Intent chooser = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(a.getPackageName()));

        // Up returns true and finishes the screen.
        assertTrue(a.onSupportNavigateUp());
        assertTrue(a.isFinishing());
    }
}

/*
 * Robolectric tests of the main screen: its start state, the four sections reached by bottom tabs
 * and by the drawer, the FAB, the rows of both menu lists, and the back sequence. start builds a
 * visible MainActivity, which settle needs because it draws the window into a bitmap of the
 * window's size. section, tapTab and menuList read and drive the section shown in baseFrameLayout.
 * tapRow turns a tap into a "title -> target" string, so each menu test compares its rows against
 * one table.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.solmelia.ui.LimitToLastQuery;
import app.solmelia.ui.MenuGridFragment;
import app.solmelia.ui.SettingsFragment;
import app.solmelia.ui.SolmeliaMenuFragment;
import com.google.android.material.navigation.NavigationView;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's start, its sections, both menus, the FAB and back on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Idles first so a pending fragment transaction is committed before baseFrameLayout is read.
     */
    static Fragment section(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
    }

    /** Taps a bottom navigation item as a user does. */
    static void tapTab(MainActivity main, int itemId) {
        // Clicking the item's own view runs the bottom navigation's selection as a user tap does.
        main.bottomNavigation.findViewById(itemId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The list of the section now shown, laid out tall enough to hold every row. */
    static RecyclerView menuList(MainActivity main) {
        RecyclerView list = (RecyclerView) section(main).getView();
        // The list is measured and laid out exactly at 1080 by 20000 px, so all of up to 12 rows
        // are bound. A row taller than about 1666 px (20000 / 12) would leave the last rows
        // unbound and their view holders null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** Lets the drawer's slide run: time passes and the window draws its frames. */
    static void settle(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so the decor view must already be
        // laid out, as start's visible() does.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Eight steps of 100 ms give 800 ms in all. The drawer advances its slide when drawn, so
        // each step ends with a draw.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }

    @Test
    public void startShowsMainWindowAndEachSection() {
        MainActivity main = start();
        // Once main starts, appOpenAdManager must exist and currentActivity must be main.
        SolmeliaApplication app = (SolmeliaApplication) main.getApplication();
        assertNotNull(app.appOpenAdManager);
        assertSame(main, app.currentActivity);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(main.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertEquals(R.id.actionSolmeliaScreen, main.bottomNavigation.getSelectedItemId());
        assertTrue(section(main) instanceof SolmeliaMenuFragment);

        // LinkedHashMap keeps insertion order, so tabs are tapped in this order and the start tab
        // comes last, back where the screen began.
        Map<Integer, Class<?>> sections = new LinkedHashMap<>();
        sections.put(R.id.navigation_mysteries, MenuGridFragment.class);
        sections.put(R.id.navigation_requests, LimitToLastQuery.class);
        sections.put(R.id.navigation_settings, SettingsFragment.class);
        sections.put(R.id.actionSolmeliaScreen, SolmeliaMenuFragment.class);
        for (Map.Entry<Integer, Class<?>> e : sections.entrySet()) {
            tapTab(main, e.getKey());
            assertEquals(e.getValue(), section(main).getClass());
            assertEquals((int) e.getKey(), main.bottomNavigation.getSelectedItemId());
        }
        // The drawer: the toolbar's toggle opens it, an item shows its section and closes it.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer menu uses the same item ids as the bottom tabs. Picking one must show the
        // same section, select the matching tab and close the drawer.
        for (Map.Entry<Integer, Class<?>> e : sections.entrySet()) {
            toggle(toolbar).performClick();
            settle(main);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            // performIdentifierAction runs the item as a tap, with flags 0.
            nav.getMenu().performIdentifierAction(e.getKey(), 0);
            settle(main);
            assertEquals(e.getValue(), section(main).getClass());
            assertEquals((int) e.getKey(), main.bottomNavigation.getSelectedItemId());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The FAB opens the request form.
        main.findViewById(R.id.floating_button).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRequestActivity.class.getName(), form.getComponent().getClassName());
        // Built from the FAB's intent; only the publish control is checked.
        AddRequestActivity add = Robolectric.buildActivity(AddRequestActivity.class, form).setup().get();
        assertNotNull(add.findViewById(R.id.publishRequest));
    }

    /**
     * The first ImageButton child of the toolbar is taken as the drawer toggle, and the test fails
     * if there is none.
     */
    static View toggle(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no drawer toggle on the toolbar");
    }

    /** What a row opens: a started screen (with its "position" extra if any) or the tab it selects. */
    static String tapRow(MainActivity main, int menuTab, int row) {
        tapTab(main, menuTab);
        RecyclerView list = menuList(main);
        // The audio menu has 12 rows and the text menu 11.
        assertEquals(menuTab == R.id.navigation_mysteries ? 12 : 11, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        String title = ((TextView) item.findViewById(R.id.title)).getText().toString();
        item.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so only this tap's start is seen.
        // A null means the row switched tabs instead.
        Intent next = shadowOf(main).getNextStartedActivity();
        String opened;
        if (next != null) {
            // A short name such as .DailyVerseActivity becomes DailyVerseActivity, and a position
            // extra is appended, as in MysteryTextActivity 4.
            opened = next.getComponent().getShortClassName().replace(".", "");
            if (next.hasExtra("position")) {
                opened += " " + next.getIntExtra("position", 0);
            }
        } else {
            // For a tab switch, the result is the selected item's resource entry name and the
            // section class, as in navigation_settings SettingsFragment.
            opened = main.getResources().getResourceEntryName(main.bottomNavigation.getSelectedItemId())
                    + " " + section(main).getClass().getSimpleName();
        }
        return title + " -> " + opened;
    }

    /** Today's set as MysteryTextActivity's position: 1 joyful, 2 sorrowful, 3 glorious, 4 luminous. */
    private static int todaysSet() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Monday and Saturday give 1, Tuesday and Friday 2, Thursday 4, and Sunday and Wednesday
        // 3. The expected first menu row therefore depends on the day the test runs.
        return day == Calendar.MONDAY || day == Calendar.SATURDAY ? 1
                : day == Calendar.TUESDAY || day == Calendar.FRIDAY ? 2
                : day == Calendar.THURSDAY ? 4 : 3;
    }

    @Test
    public void audioMenuRowsOpenWhatTheyName() {
        MainActivity main = start();
        // The screens are listed in position order, so index todaysSet() - 1 names today's audio
        // screen. Thursday, for example, gives 4 and LuminousAudioActivity.
        String today = new String[] {"JoyAudioActivity", "SorrowAudioActivity", "GloryAudioActivity",
            "LuminousAudioActivity"}[todaysSet() - 1];
        String[] expected = {
            "Today's Mysteries - Audio -> " + today,
            "Joyful Mysteries -> JoyAudioActivity",
            "Luminous Mysteries -> LuminousAudioActivity",
            "Sorrowful Mysteries -> SorrowAudioActivity",
            "Glorious Mysteries -> GloryAudioActivity",
            "All 4 Myseries - Audio -> AllMysteriesActivity",
            "Prayer Reqests -> navigation_requests LimitToLastQuery",
            "Prayer Reminder -> PrayerReminderActivity",
            "Solmelia Text Version -> actionSolmeliaScreen SolmeliaMenuFragment",
            "Settings -> navigation_settings SettingsFragment",
            "Daily Bible Verses -> DailyVerseActivity",
            "Remove Ads -> PurchaseActivity",
        };
        // One MainActivity serves every row. tapRow taps the menu tab again first, since some rows
        // switch to another tab.
        for (int row = 0; row < expected.length; row++) {
            assertEquals(expected[row], tapRow(main, R.id.navigation_mysteries, row));
        }
    }

    @Test
    public void textMenuRowsOpenWhatTheyName() {
        MainActivity main = start();
        // Today's row must open the text screen with today's position.
        int today = todaysSet();
        String[] expected = {
            "Today's Mysteries - Text -> MysteryTextActivity " + today,
            "Joyful Mysteries -> MysteryTextActivity 1",
            "Luminous Mysteries -> MysteryTextActivity 4",
            "Sorrowful Mysteries -> MysteryTextActivity 2",
            "Glorious Mysteries -> MysteryTextActivity 3",
            "Prayer Reqests -> navigation_requests LimitToLastQuery",
            "Prayer Reminder -> PrayerReminderActivity",
            "Solmelia Audio Version -> navigation_mysteries MenuGridFragment",
            "Settings -> navigation_settings SettingsFragment",
            "Daily Bible Verses -> DailyVerseActivity",
            "Remove Ads -> PurchaseActivity",
        };
        for (int row = 0; row < expected.length; row++) {
            assertEquals(expected[row], tapRow(main, R.id.actionSolmeliaScreen, row));
        }
    }

    @Test
    public void backClosesDrawerThenReturnsToAudioTabThenAsksToExit() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Starting from the settings tab makes the second back press's return to the audio tab
        // observable.
        tapTab(main, R.id.navigation_settings);
        toggle(main.findViewById(R.id.toolbar)).performClick();
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press only closes the open drawer, and the section stays.
        main.getOnBackPressedDispatcher().onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(section(main) instanceof SettingsFragment);

        // The second back press, made on a tab other than the audio menu, switches to
        // navigation_mysteries without a dialog.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.navigation_mysteries, main.bottomNavigation.getSelectedItemId());
        assertTrue(section(main) instanceof MenuGridFragment);
        assertNull(ShadowDialog.getLatestDialog());

        // The third back press, made on the audio tab, asks before exiting.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit app?", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the app running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.isFinishing());

        // "Continue" kept the app: the next back asks again, and "Exit App" ends it.
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks the settings tab, the purchase screen that removes ads, and the rules for when
 * interstitial and app-open ads show. Billing goes through StoreStandIn, whose static products and
 * purchases are cleared before each test, and ads are counted in static shownCount fields, so
 * tests compare against a count taken at their start. Background hops are waited out by settle. Ad
 * timing rests on adTime in the adTimePreference file, which intervalPasses moves back to imitate
 * elapsed time; screens are reached through the audio menu with tapAudioRow.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.PlaybackPrefs;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StoreStandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Settings, removing ads by purchase, and the ads (stand-in billing and ad SDK). */
@RunWith(RobolectricTestRunner.class)
public class SettingsPurchaseAdsTest {
    /**
     * In-app product JSON with a formatted price of $1.99, which the purchase screen shows as
     * "$1.99 Only".
     */
    static final String PRODUCT =
            "{\"productId\":\"YOUR_PRODUCT_ID\",\"type\":\"inapp\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$1.99\"}}";

    @Before
    public void unpaidStore() {
        // The store's products and purchases are static, so without this they would carry over
        // between tests.
        StoreStandIn.reset();
    }

    /** Lets the billing coroutines hop to the IO pool and back. */
    static void settle() {
        // Idle, then sleep, twenty times, then a last idle: about 400 ms, with the final idle
        // running what the last hop posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapped so callers need not declare InterruptedException.
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the audio menu with this title and returns the intent it started. */
    static Intent tapAudioRow(MainActivity main, String title) {
        NavigationTest.tapTab(main, R.id.navigation_mysteries);
        RecyclerView list = NavigationTest.menuList(main);
        // Rows are found by title text, not a fixed position.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                row.performClick();
                // The started intent is returned so the caller builds the matching activity from
                // it.
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first walk collecting every view of the given type and id, since findViewById returns
     * only the first and a reading page may hold several.
     */
    static void find(View view, Class<?> type, int id, List<View> out) {
        if (type.isInstance(view) && view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, id, out);
            }
        }
    }

    @Test
    public void fontSliderChangesPreviewIsSavedAndUsedByReadingPage() {
        MainActivity main = NavigationTest.start();
        NavigationTest.tapTab(main, R.id.navigation_settings);
        SeekBar slider = main.findViewById(R.id.font_seek_bar);
        TextView preview = main.findViewById(R.id.preview_header_text);
        // scaledDensity turns the expected sizes in sp into the pixels getTextSize reports.
        float density = main.getResources().getDisplayMetrics().scaledDensity;
        // Default progress 50 gives a 20 sp preview; progress 100 gives 25 sp.
        assertEquals(50, slider.getProgress());
        assertEquals(20 * density, preview.getTextSize(), 0.01f);
        slider.setProgress(100);
        assertEquals(25 * density, preview.getTextSize(), 0.01f);

        // Leaving settings saves the size; the text menu's "Joyful Mysteries" page uses it.
        NavigationTest.tapTab(main, R.id.actionSolmeliaScreen);
        RecyclerView list = NavigationTest.menuList(main);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        Activity reading = Robolectric.buildActivity(MysteryTextActivity.class, page).setup().visible().get();
        ShadowLooper.idleMainLooper();
        List<View> texts = new ArrayList<>();
        // Every mystery text on the page must use the saved 25 sp.
        find(reading.getWindow().getDecorView(), TextView.class, R.id.mystery_text, texts);
        assertFalse(texts.isEmpty());
        for (View text : texts) {
            assertEquals(25 * density, ((TextView) text).getTextSize(), 0.01f);
        }
        // and settings reopen on it
        NavigationTest.tapTab(main, R.id.navigation_settings);
        // Reopened settings read the saved size back as progress 100.
        assertEquals(100, ((SeekBar) main.findViewById(R.id.font_seek_bar)).getProgress());
    }

    @Test
    public void settingsShowNameAndVersionAndButtonsOpenWhatTheyName() {
        MainActivity main = NavigationTest.start();
        NavigationTest.tapTab(main, R.id.navigation_settings);
        String name = main.getString(R.string.app_name);
        assertEquals(name + "\nVersion 1.0", ((TextView) main.findViewById(R.id.app_version_text)).getText().toString());

        main.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share goes through a chooser wrapping an ACTION_SEND whose text holds a store link with
        // this package name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));

        main.findViewById(R.id.btn_rate).performClick();
        assertEquals(PrayerReminderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy and terms open as viewer intents with a link containing the matching word.
        assertTrue(privacy.getDataString().contains("privacy"));

        main.findViewById(R.id.btn_terms).performClick();
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.getDataString().contains("terms"));

        main.findViewById(R.id.btn_contacts).performClick();
        Intent contact = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        // The contact button opens a mail composer through a mailto link.
        assertEquals("mailto:contact@policy.example", contact.getDataString());
    }

    @Test
    public void purchaseOpensUnpaidAndATestPurchaseMakesTheUserAdFree() throws Exception {
        StoreStandIn.setProducts(new ProductDetails(PRODUCT));
        MainActivity main = NavigationTest.start();
        Intent intent = tapAudioRow(main, "Remove Ads");
        PurchaseActivity buy = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // settle lets the billing connection and product query finish before the screen is
        // checked.
        settle();
        assertFalse(PlaybackPrefs.isAdFree(buy));
        assertEquals("$1.99 Only", ((TextView) buy.findViewById(R.id.purchase_title)).getText().toString());
        // Buying without the store completing the flow changes nothing.
        buy.findViewById(R.id.purchase_btn).performClick();
        // With no purchase in the store the tap leaves the user unpaid.
        settle();
        assertFalse(PlaybackPrefs.isAdFree(buy));

        // This purchase's JSON has no purchaseState or acknowledged field, and the next tap makes
        // the user ad-free.
        StoreStandIn.addPurchase(new Purchase("{\"productId\":\"YOUR_PRODUCT_ID\",\"purchaseToken\":\"t1\"}", ""));
        buy.findViewById(R.id.purchase_btn).performClick();
        settle();
        assertTrue(PlaybackPrefs.isAdFree(buy));
        // Once ad-free the buy button hides.
        assertEquals(View.GONE, buy.findViewById(R.id.purchase_btn).getVisibility());
        buy.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(buy.isFinishing());

        // Ad-free: a screen's back shows no interstitial however often, and still ends the screen.
        int shown = InterstitialAd.shownCount;
        // Five rounds compared against the count read before them, since the counter is static.
        for (int i = 0; i < 5; i++) {
            DailyVerseActivity verses = Robolectric.buildActivity(DailyVerseActivity.class,
                    tapAudioRow(main, "Daily Bible Verses")).setup().get();
            verses.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(verses.isFinishing());
        }
        // No interstitial showed in any round, and each back still finished the screen.
        assertEquals(shown, InterstitialAd.shownCount);
    }

    @Test
    public void pendingPurchaseGivesNothingAndRestoreMakesAnOwnedOneAdFree() throws Exception {
        StoreStandIn.setProducts(new ProductDetails(PRODUCT));
        // purchaseState 2 is the billing library's PENDING value; a pending purchase must not
        // grant ad-free.
        StoreStandIn.addPurchase(new Purchase(
                "{\"productId\":\"YOUR_PRODUCT_ID\",\"purchaseToken\":\"p1\",\"purchaseState\":2}", ""));
        MainActivity main = NavigationTest.start();
        PurchaseActivity buy = Robolectric.buildActivity(PurchaseActivity.class, tapAudioRow(main, "Remove Ads")).setup().get();
        settle();
        buy.findViewById(R.id.purchase_btn).performClick();
        settle();
        assertFalse(PlaybackPrefs.isAdFree(buy));

        // bought earlier (already acknowledged): the restore button finds it
        StoreStandIn.reset();
        StoreStandIn.addPurchase(new Purchase(
                "{\"productId\":\"YOUR_PRODUCT_ID\",\"purchaseToken\":\"p2\",\"acknowledged\":true}", ""));
        buy.findViewById(R.id.purchase_restore).performClick();
        settle();
        assertTrue(PlaybackPrefs.isAdFree(buy));
        // and the screen opens as a premium member's from then on
        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class, tapAudioRow(main, "Remove Ads")).setup().get();
        // A new purchase screen reads the saved ad-free state on open.
        assertEquals("YOU ARE PREMIUM", ((TextView) again.findViewById(R.id.info_premium)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.purchase_btn).getVisibility());
    }

    /** Opens the verses from the audio menu and leaves them by back; true when an interstitial showed. */
    static boolean versesAndBack(MainActivity main) {
        // Count read before and compared after, so the result covers only this round.
        int shown = InterstitialAd.shownCount;
        DailyVerseActivity verses = Robolectric.buildActivity(DailyVerseActivity.class,
                tapAudioRow(main, "Daily Bible Verses")).setup().get();
        verses.getOnBackPressedDispatcher().onBackPressed();
        // The idle lets an interstitial shown on back register before the count is compared.
        ShadowLooper.idleMainLooper();
        assertTrue(verses.isFinishing());
        return InterstitialAd.shownCount > shown;
    }

    /** Moves the last ad's time back past the 60 s interval, as if that time had passed. */
    static void intervalPasses(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("adTimePreference", 0);
        // Subtracts 61,000 ms, one second past the 60 s interval; with no saved time the default 0
        // gives -61,000. commit writes at once so the next check sees it.
        prefs.edit().putLong("adTime", prefs.getLong("adTime", 0) - 61_000).commit();
    }

    @Test
    public void notAdFreeBackShowsTheInterstitialAndEndsTheScreen() {
        MainActivity main = NavigationTest.start();
        // Opening a screen from the menu and leaving it count once each: the fifth back is due.
        for (int round = 1; round <= 5; round++) {
            // Rounds 1 to 4 return false and round 5 true: only the fifth back shows an
            // interstitial.
            assertEquals("round " + round, round == 5, versesAndBack(main));
        }
        // Showing the ad stores its time for later interval checks.
        assertTrue(main.getSharedPreferences("adTimePreference", 0).getLong("adTime", 0) > 0);
    }

    @Test
    public void interstitialWaitsForTheIntervalThenANewlyLoadedOneShows() {
        MainActivity main = NavigationTest.start();
        for (int round = 1; round <= 5; round++) {
            versesAndBack(main);
        }
        // The next due count falls within the interval: no ad, the screen still ends.
        for (int round = 6; round <= 10; round++) {
            // Round 10 reaches the next due count, but it falls within 60 s of the first ad, so
            // none shows.
            assertFalse("round " + round, versesAndBack(main));
        }
        intervalPasses(main);
        // Once it has passed, the next due count shows the interstitial loaded after the first.
        for (int round = 11; round <= 15; round++) {
            // Only round 15 shows, so the blocked turn at round 10 is not carried over to round
            // 11.
            assertEquals("round " + round, round == 15, versesAndBack(main));
        }
    }

    @Test
    public void appOpenAdShowsOnForegroundAfterTheIntervalNotSoonerNorForAdFree() {
        // the process lifecycle, as androidx-startup gives it to the app
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.telvebex.rosaryhelper.androidx-startup");
        // Set up without visible so the controller can drive pause, stop, restart and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        int shown = AppOpenAd.shownCount;
        // no last ad yet: the first return to the foreground shows one
        backgroundAndForeground(controller);
        // No stored ad time yet, so the first return to the foreground shows one and stores its
        // time.
        assertEquals(shown + 1, AppOpenAd.shownCount);
        long adTime = main.getSharedPreferences("adTimePreference", 0).getLong("adTime", 0);
        assertTrue(adTime > 0);
        // within the interval: none
        backgroundAndForeground(controller);
        // A second return within 60 s leaves the count unchanged.
        assertEquals(shown + 1, AppOpenAd.shownCount);
        // after it: the next loaded ad shows
        intervalPasses(main);
        backgroundAndForeground(controller);
        // With the time moved back, the next return shows a newly loaded ad.
        assertEquals(shown + 2, AppOpenAd.shownCount);
        // an ad-free user sees none
        PlaybackPrefs.setAdFree(main, true);
        intervalPasses(main);
        backgroundAndForeground(controller);
        assertEquals(shown + 2, AppOpenAd.shownCount);
    }

    static void backgroundAndForeground(ActivityController<?> controller) {
        // Pause and stop send the only activity to the background.
        controller.pause().stop();
        // Idling two seconds of clock time lets delayed process-lifecycle callbacks for the
        // background run before the restart.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.restart().resume();
        // Runs the foreground callbacks that decide whether an ad shows.
        ShadowLooper.idleMainLooper();
    }
}

package com.telvebex.rosaryhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvebex.rosaryhelper.swipestack.SwipeStack;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The daily Bible verses, reached from the audio menu's "Daily Bible Verses" row. */
@RunWith(RobolectricTestRunner.class)
public class VersesTest {

    static DailyVerseActivity openVerses() {
        MainActivity main = NavigationTest.start();
        NavigationTest.tapTab(main, R.id.navigation_mysteries);
        RecyclerView list = NavigationTest.menuList(main);
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Daily Bible Verses", ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DailyVerseActivity.class, intent).setup().visible().get();
    }

    static String top(SwipeStack stack) {
        View card = stack.getChildAt(stack.getChildCount() - 1);
        return ((TextView) card.findViewById(R.id.verse)).getText().toString();
    }

    /** A finger drag across the stack by dx, dy pixels, held still for holdMs before lifting. */
    static void drag(SwipeStack stack, float dx, float dy, long holdMs) {
        long t = SystemClock.uptimeMillis();
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 250 + holdMs, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 250 + holdMs, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fiveCardsSwipeToNextFiveShareTopVerseBackEnds() {
        int adsBefore = InterstitialAd.shownCount;
        DailyVerseActivity verses = openVerses();
        SwipeStack stack = verses.swipeStack;
        assertEquals(5, stack.getChildCount());
        assertTrue(stack.getWidth() > 0);

        // Swiping every card away, both ways, shows all 75 verses once, five at a time.
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 75; i++) {
            seen.add(top(stack));
            assertTrue(top(stack).length() > 0);
            drag(stack, (i % 2 == 0 ? 0.6f : -0.6f) * stack.getWidth(), 0, 0);
            assertEquals(i % 5 == 4 ? 5 : 4 - i % 5, stack.getChildCount());
        }
        assertEquals(75, new HashSet<>(seen).size());
        // then it starts over from the first five
        assertEquals(seen.get(0), top(stack));

        // The top card's share icon sends that verse with the app's name and link.
        String verse = top(stack);
        stack.getChildAt(stack.getChildCount() - 1).findViewById(R.id.niche).performClick();
        Intent chooser = shadowOf(verses).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(verse + "\n") && text.contains("https://"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(verses.getString(R.string.app_name)));

        // Back ends the screen (the second count of the session: no interstitial due yet).
        verses.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(verses.isFinishing());
        assertEquals(adsBefore, InterstitialAd.shownCount);
    }

    @Test
    public void slowShortOrVerticalDragKeepsTheTopCardFlickSwipesUpEnds() {
        DailyVerseActivity verses = openVerses();
        SwipeStack stack = verses.swipeStack;
        String first = top(stack);
        // a slow drag shorter than the threshold snaps back
        drag(stack, 0.1f * stack.getWidth(), 0, 500);
        assertEquals(5, stack.getChildCount());
        assertEquals(first, top(stack));
        // a vertical drag is not a swipe
        drag(stack, 0, 0.6f * stack.getHeight(), 0);
        assertEquals(5, stack.getChildCount());
        assertEquals(first, top(stack));
        // a quick short flick does swipe
        drag(stack, 0.1f * stack.getWidth(), 0, 0);
        assertEquals(4, stack.getChildCount());
        assertFalse(first.equals(top(stack)));
        assertFalse(verses.isFinishing());
        // the action bar's up arrow ends the screen too
        shadowOf(verses).clickMenuItem(android.R.id.home);
        assertTrue(verses.isFinishing());
    }
}

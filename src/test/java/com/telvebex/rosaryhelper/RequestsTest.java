/*
 * Exercises the prayer-request screens against the realtime database the app uses: publishing
 * through the add form, the list on the main screen's requests tab, the detail screen and the
 * saved draft. Writes and loads finish off the main thread, so each step that touches data is
 * followed by settle, which sleeps and idles the main looper for a fixed time. rows forces the
 * list to lay out a tall area and picks rows by exact title, letting tests ignore rows left by
 * earlier tests. Each test starts its own main activity.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.solmelia.ui.BaseListFragment;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.EmptyNode;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Prayer requests: the list, the detail and adding one, on the realtime-database stand-in. The
 * database lives for the whole process, so rows are found by their own texts rather than counted.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /** The write runs on its own thread and reports back on the main looper. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 20 ms give about 400 ms of wall time; a result arriving later is not
        // seen by the next assertions.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            // Idling after each sleep runs whatever callbacks have been posted back so far.
            ShadowLooper.idleMainLooper();
        }
    }

    private static AddRequestActivity openForm(MainActivity main) {
        // The floating button on the main screen opens the form; the started intent is checked and
        // then used to build it.
        main.findViewById(R.id.floating_button).performClick();
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(AddRequestActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(AddRequestActivity.class, form).setup().get();
    }

    /**
     * Fills the four fields, taps publish and waits; the form is returned so a caller can check
     * whether it finished or left an error dialog open.
     */
    private static AddRequestActivity publish(MainActivity main, String name, String country, String title,
            String description) throws InterruptedException {
        AddRequestActivity a = openForm(main);
        ((EditText) a.findViewById(R.id.name)).setText(name);
        ((EditText) a.findViewById(R.id.autocompleteTxt)).setText(country);
        ((EditText) a.findViewById(R.id.request_title)).setText(title);
        ((EditText) a.findViewById(R.id.description)).setText(description);
        a.findViewById(R.id.publishRequest).performClick();
        settle();
        return a;
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView showList(MainActivity main) throws InterruptedException {
        // Switching to the requests tab starts the load; settle gives it time before the list is
        // returned.
        main.findViewById(R.id.navigation_requests).performClick();
        settle();
        return main.findViewById(R.id.recycler_view);
    }

    /** The laid-out rows of the list whose title is `title`. */
    private static List<View> rows(RecyclerView list, String title) {
        // An exact 1080 by 20000 size makes the RecyclerView lay out enough children for the rows
        // tests add, since only laid-out rows are its children; repeating this on each call picks
        // up rows added since.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching is on the exact displayed title, so capitalisation is part of what is
            // checked.
            if (title.equals(text(row, R.id.txtTitle))) {
                found.add(row);
            }
        }
        return found;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void requestAddedFromMainFabIsListedOpensInDetailAndIsReplacedBySecondPublish() throws Exception {
        MainActivity main = start();
        // The title is typed in lower case; list and detail show it with a capital first letter.
        AddRequestActivity form = publish(main, "Ann", "France", "healing for mother",
                "Please pray for my mother's health.");
        // A successful publish finishes the form; its bar title is the add form's.
        assertTrue(form.isFinishing());
        assertEquals("Add Prayer Intention", form.getSupportActionBar().getTitle().toString());

        RecyclerView list = showList(main);
        // The progress bar is hidden once data has loaded.
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        List<View> mine = rows(list, "Healing for mother");
        assertEquals(1, mine.size());
        View row = mine.get(0);
        assertEquals("Ann", text(row, R.id.txtName));
        assertEquals(" from France", text(row, R.id.txtCountry));
        assertEquals("Please pray for my mother's health.", text(row, R.id.txtDescription));
        String date = text(row, R.id.txtDate);
        // The date shows as a day number, a word and a four-digit year.
        assertTrue(date, date.matches("\\d{1,2} \\S+ \\d{4}"));

        // the row opens the detail screen with the request's fields; its FAB shares the text
        row.performClick();
        // The row's tap starts the detail screen, built from that intent so the request's fields
        // arrive.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestDetailActivity.class.getName(), detail.getComponent().getClassName());
        RequestDetailActivity d = Robolectric.buildActivity(RequestDetailActivity.class, detail).setup().get();
        assertEquals("Healing for mother", text(d.getWindow().getDecorView(), R.id.title));
        assertEquals("Ann", text(d.getWindow().getDecorView(), R.id.request_owner));
        // The detail screen puts two spaces on each side of "from", unlike the list row.
        assertEquals("  from  France", text(d.getWindow().getDecorView(), R.id.request_origin));
        assertEquals(date, text(d.getWindow().getDecorView(), R.id.date_time));
        d.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(d).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the send intent with the
        // description in its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Please pray for my mother's health."));

        // reopening the form restores the draft, in edit mode
        AddRequestActivity again = openForm(main);
        // Fields come back as typed, lower-case title included, so the draft keeps the raw input.
        assertEquals("Ann", text(again.getWindow().getDecorView(), R.id.name));
        assertEquals("France", text(again.getWindow().getDecorView(), R.id.autocompleteTxt));
        assertEquals("healing for mother", text(again.getWindow().getDecorView(), R.id.request_title));
        assertEquals("Please pray for my mother's health.", text(again.getWindow().getDecorView(), R.id.description));
        // With a draft present the form is in edit mode: both its button and bar title change.
        assertEquals("Update", ((Button) again.findViewById(R.id.publishRequest)).getText().toString());
        assertEquals("Edit Prayer Intention", again.getSupportActionBar().getTitle().toString());

        // a second publish replaces the first in the open list
        publish(main, "Ann", "France", "Healing for my father", "Please pray for my father's health.");
        // The list is not reopened: the same RecyclerView drops the old title and shows the new
        // one, so the second publish replaces the first instead of adding a row.
        assertEquals(0, rows(list, "Healing for mother").size());
        assertEquals(1, rows(list, "Healing for my father").size());
    }

    @Test
    public void publishRefusesShortFieldsAndNamesShortNameAnonymous() throws Exception {
        MainActivity main = start();
        RecyclerView list = showList(main);
        // Each row lacks one valid field; the last column is the start of the expected error
        // message.
        String[][] refused = {
            // name, country, title, description, start of the dialog's message
            {"Bob", "", "Peace at home", "A long enough description.", "Please select country"},
            {"Bob", "Spain", "Hi", "A long enough description.", "Please enter a title"},
            {"Bob", "Spain", "Peace at home", "Too short.", "Please enter a description"},
        };
        for (String[] r : refused) {
            AddRequestActivity a = publish(main, r[0], r[1], r[2], r[3]);
            // A refused publish keeps the form open behind a dialog.
            assertFalse(r[4], a.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(r[4], dialog.isShowing());
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.startsWith(r[4]));
            // Nothing reached the list and no draft title was saved.
            assertEquals(0, rows(list, r[2]).size());
            assertEquals("", a.getSharedPreferences("PRequest", 0).getString("title", ""));
            // Dismissed so each round checks its own dialog.
            dialog.dismiss();
        }
        // a one-letter name is published as Anonymous
        AddRequestActivity a = publish(main, "B", "Spain", "Peace at home now", "A long enough description.");
        // The single-letter name still publishes, and the row shows Anonymous.
        assertTrue(a.isFinishing());
        List<View> mine = rows(list, "Peace at home now");
        assertEquals(1, mine.size());
        assertEquals("Anonymous", text(mine.get(0), R.id.txtName));
    }

    @Test
    public void emptyListShowsTheEmptyViewOfflineTooUntilARequestComes() throws Exception {
        // The database outlives each test, so request_approved is set to an empty node to start
        // from an empty list.
        Repo repo = (Repo) j3.h_2.a().b().m;
        repo.setValue(new Path("request_approved"), EmptyNode.INSTANCE, null);
        Context ctx = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes ConnectivityManager report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start();
        RecyclerView list = showList(main);
        View empty = main.findViewById(R.id.empty_items_view);
        // Offline with no rows, the empty view shows and the progress bar is hidden.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
        // A publish made while offline still reaches the open list, and the empty view hides.
        publish(main, "Cy", "Peru", "Work for my son", "Please pray that my son finds work.");
        assertEquals(1, rows(list, "Work for my son").size());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void listLeftForAnotherTabStopsHearingRequestsAndTheListScreenKeepsOneListWhenRecreated() throws Exception {
        MainActivity main = start();
        showList(main);
        // The list fragment is kept before leaving the tab so its adapter can be inspected
        // afterwards.
        BaseListFragment left = (BaseListFragment) main.getSupportFragmentManager().findFragmentById(R.id.baseFrameLayout);
        main.findViewById(R.id.navigation_mysteries).performClick();
        settle();
        publish(main, "Dee", "Chile", "Rain for our farm", "Please pray for rain on our farm.");
        // After the tab switch, the request published must not reach the left fragment's adapter,
        // which holds no rows.
        assertEquals(0, left.adapter.snapshotList.size());

        // Recreating the list activity must leave one fragment, not a restored one plus a new one.
        ActivityController<RequestListActivity> c = Robolectric.buildActivity(RequestListActivity.class).setup();
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
    }
}

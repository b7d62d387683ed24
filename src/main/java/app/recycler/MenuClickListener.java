/*
 * Handles clicks on list rows for three adapters, choosing behaviour by the mode set at
 * construction and the row position it captured. In the two weekday modes, a row launches a screen
 * for the current day or a fixed screen, opens a section through the adapter's navigation object,
 * or falls back to the purchase screen. Both weekday modes then call AppUtils.incrementAdCount.
 * The verse mode instead shares the quote at that position as plain text through a chooser. Each
 * listener instance serves one row, because its position is fixed in the constructor.
 */
package app.recycler;

import app.dispatch.MultiTypeHandler;

import app.backpress.BackPressedListener;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.rosaryhelper.AllMysteriesActivity;
import com.telvebex.rosaryhelper.DailyVerseActivity;
import com.telvebex.rosaryhelper.GloryAudioActivity;
import com.telvebex.rosaryhelper.JoyAudioActivity;
import com.telvebex.rosaryhelper.LuminousAudioActivity;
import com.telvebex.rosaryhelper.MysteryTextActivity;
import com.telvebex.rosaryhelper.PrayerReminderActivity;
import com.telvebex.rosaryhelper.PurchaseActivity;
import com.telvebex.rosaryhelper.R;
import com.telvebex.rosaryhelper.SorrowAudioActivity;

import java.util.Calendar;

public final class MenuClickListener implements View.OnClickListener {

    // 0: WeekdayAdapter, 1: VerseListAdapter, otherwise ColorWeekdayAdapter
    public final int mode;
    /**
     * The row index is captured at construction and not re-read at click time, so a moved row
     * keeps its old index unless a new listener is set.
     */
    public final int position;
    /**
     * Typed as Object and cast in onClick according to mode, so owner and mode have to agree or
     * the cast throws.
     */
    public final Object owner;

    // WeekdayAdapter or ColorWeekdayAdapter, chosen by mode
    public MenuClickListener(int position, RecyclerView.Adapter owner, int mode) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
    }

    // VerseListAdapter
    public MenuClickListener(VerseListAdapter owner, int position) {
        // Mode is fixed at 1, so onClick takes the sharing branch for this adapter.
        this.mode = 1;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 or 1 takes the default branch.
        switch (mode) {
            case 0: { // WeekdayAdapter
                WeekdayAdapter adapter = (WeekdayAdapter) owner;

                BackPressedListener navigator = adapter.clickListener;
                int position = this.position;
                Context context = adapter.callback;

                switch (position) {
                    case 0: {
                        // day of week, Sunday = 1
                        int day = Calendar.getInstance().get(7);
                        if (2 == day) {
                            context.startActivity(new Intent(context, JoyAudioActivity.class));
                        } else if (3 == day) {
                            context.startActivity(new Intent(context, SorrowAudioActivity.class));
                        } else if (4 == day) {
                            context.startActivity(new Intent(context, GloryAudioActivity.class));
                        } else if (5 == day) {
                            context.startActivity(new Intent(context, LuminousAudioActivity.class));
                        } else if (6 == day) {
                            context.startActivity(new Intent(context, SorrowAudioActivity.class));
                        } else if (7 == day) {
                            context.startActivity(new Intent(context, JoyAudioActivity.class));
                        } else if (1 == day) {
                            context.startActivity(new Intent(context, GloryAudioActivity.class));
                        }
                        break;
                    }
                    // Positions 1 to 4 open fixed audio screens regardless of the day.
                    case 1:
                        context.startActivity(new Intent(context, JoyAudioActivity.class));
                        break;
                    case 2:
                        context.startActivity(new Intent(context, LuminousAudioActivity.class));
                        break;
                    case 3:
                        context.startActivity(new Intent(context, SorrowAudioActivity.class));
                        break;
                    case 4:
                        context.startActivity(new Intent(context, GloryAudioActivity.class));
                        break;
                    case 5:
                        context.startActivity(new Intent(context, AllMysteriesActivity.class));
                        break;
                    // The section numbers passed to openSection are one less than the row position
                    // here: 6 gives 5, 8 gives 7 and 9 gives 8. These match the numbers the
                    // default branch passes from positions 5, 7 and 8.
                    case 6:
                        navigator.openSection(5);
                        break;
                    case 7:
                        context.startActivity(new Intent(context, PrayerReminderActivity.class));
                        break;
                    case 8:
                        navigator.openSection(7);
                        break;
                    case 9:
                        navigator.openSection(8);
                        break;
                    case 10:
                        context.startActivity(new Intent(context, DailyVerseActivity.class));
                        break;
                    // Any position past 10, or a negative one, opens the purchase screen.
                    default:
                        context.startActivity(new Intent(context, PurchaseActivity.class));
                        break;
                }

                // Runs once per click after whichever branch ran, including the purchase fallback;
                // the verse mode does not reach it.
                AppUtils.incrementAdCount();
                break;
            }

            case 1: { // VerseListAdapter
                VerseListAdapter adapter = (VerseListAdapter) owner;

                // The position indexes the adapter's verses directly, so it has to lie within that
                // list.
                String verse = (String) adapter.verses.get(position);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                DailyVerseActivity context = adapter.context;
                // The subject is the app name resource followed by a fixed suffix. The text is the
                // verse followed by a newline and a fixed promotional line.
                intent.putExtra("android.intent.extra.SUBJECT",
                        context.getResources().getString(R.string.app_name) + " Android App");
                intent.putExtra("android.intent.extra.TEXT",
                        verse + "\nFor Solmelia and more quotes: https://links.example/quotes ");
                // Wrapping the send intent in a chooser makes the platform ask for a target app
                // each time instead of using a default.
                context.startActivity(Intent.createChooser(intent, "Share this quote with:"));
                break;
            }

            default: { // ColorWeekdayAdapter
                ColorWeekdayAdapter adapter = (ColorWeekdayAdapter) owner;

                MultiTypeHandler ref = adapter.clickListener;
                int position = this.position;
                Context context = adapter.callback;

                switch (position) {
                    case 0: {
                        // day of week, Sunday = 1
                        int day = Calendar.getInstance().get(7);
                        if (2 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 1);
                            context.startActivity(intent);
                        } else if (3 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 2);
                            context.startActivity(intent);
                        } else if (4 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 3);
                            context.startActivity(intent);
                        } else if (5 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 4);
                            context.startActivity(intent);
                        } else if (6 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 2);
                            context.startActivity(intent);
                        } else if (7 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 1);
                            context.startActivity(intent);
                        } else if (1 == day) {
                            Intent intent = new Intent(context, MysteryTextActivity.class);
                            intent.putExtra("position", 3);
                            context.startActivity(intent);
                        }
                        break;
                    }
                    // The fixed positions map to extras out of sequence: position 1 sends 1, 2
                    // sends 4, 3 sends 2 and 4 sends 3. This mirrors mode 0's row order of Joy,
                    // Luminous, Sorrow, Glory.
                    case 1: {
                        Intent intent = new Intent(context, MysteryTextActivity.class);
                        intent.putExtra("position", 1);
                        context.startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(context, MysteryTextActivity.class);
                        intent.putExtra("position", 4);
                        context.startActivity(intent);
                        break;
                    }
                    case 3: {
                        Intent intent = new Intent(context, MysteryTextActivity.class);
                        intent.putExtra("position", 2);
                        context.startActivity(intent);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(context, MysteryTextActivity.class);
                        intent.putExtra("position", 3);
                        context.startActivity(intent);
                        break;
                    }
                    // From here the list lacks mode 0's all-mysteries row, so each later action
                    // sits one position lower. Section 5 is at position 5, the reminder at 6,
                    // sections 7 and 8 at 7 and 8, and the verse screen at 9.
                    case 5:
                        ref.selectTabForRequest(5);
                        break;
                    case 6:
                        context.startActivity(new Intent(context, PrayerReminderActivity.class));
                        break;
                    case 7:
                        ref.selectTabForRequest(7);
                        break;
                    case 8:
                        ref.selectTabForRequest(8);
                        break;
                    case 9:
                        context.startActivity(new Intent(context, DailyVerseActivity.class));
                        break;
                    // The purchase fallback starts at position 10 here rather than 11.
                    default:
                        context.startActivity(new Intent(context, PurchaseActivity.class));
                        break;
                }

                AppUtils.incrementAdCount();
                break;
            }
        }
    }
}

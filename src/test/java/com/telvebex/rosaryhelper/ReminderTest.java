/*
 * Drives the app's reminder screen under Robolectric and checks its effects through the shadow
 * alarm manager, the notification manager and the package manager. Each test enters the screen as
 * a user would, from the main activity's text menu, and sets times through the time-picker dialog
 * with pick. dailyAlarm is the shared check on the schedule: exactly one alarm, repeating daily,
 * due at the picked hour and minute within the next day, and aimed at the daily alarm receiver.
 * Day boxes and their saved preference keys are indexed together, Sunday first.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telvebex.rosaryhelper.reminder.MyBootReceiver;
import com.telvebex.rosaryhelper.reminder.SimpleAnalogClock;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The daily reminder: the reminder screen, its alarm, the notification, re-arming after reboot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * Index 0 is Sunday so that todayIndex, which maps Calendar.DAY_OF_WEEK to 0..6, finds the box
     * for the current day; DAY_KEYS must keep the same order.
     */
    private static final int[] DAY_BOXES = {R.id.sunday, R.id.monday, R.id.tuesday, R.id.wednesday,
            R.id.thursday, R.id.friday, R.id.saturday};
    /**
     * Keys under which each day's tick is saved; saved() reads them with false as the default.
     */
    private static final String[] DAY_KEYS = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
    private static final String CHANNEL = "primary_notification_channel";

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's AlarmManager, so tests can list, fire and check the alarms the
     * code set through the real service.
     */
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager notifications =
            (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

    /** MainActivity, then the text menu's "Prayer Reminder" row. */
    private static ActivityController<PrayerReminderActivity> openFromStart() {
        // Setup plus visible gives the menu a window to lay out in, and the idle runs posted work
        // so the adapter has bound its rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = main.findViewById(R.id.menu_list);
        // Scrolling first and idling lets the layout bind row 6, since
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        menu.scrollToPosition(6);
        ShadowLooper.idleMainLooper();
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();
        // The click only records the start request; the intent is read back, checked to target the
        // reminder screen, and used to build that activity so any extras from the menu reach it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PrayerReminderActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(PrayerReminderActivity.class, open).setup();
    }

    private static void pick(PrayerReminderActivity a, int viewId, int hour, int minute) {
        // The click must open a TimePickerDialog, otherwise the cast fails; updateTime then the
        // positive button imitates choosing a time and confirming, and the idle runs the updates
        // that follow.
        a.findViewById(viewId).performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(PrayerReminderActivity a) {
        return ((TextView) a.findViewById(R.id.timePickText)).getText().toString();
    }

    private static float hourHand(PrayerReminderActivity a) {
        return ((SimpleAnalogClock) a.findViewById(R.id.analog_clock)).hourHand.getRotation();
    }

    private static float minuteHand(PrayerReminderActivity a) {
        return ((SimpleAnalogClock) a.findViewById(R.id.analog_clock)).minuteHand.getRotation();
    }

    private static int todayIndex() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes
        // DAY_BOXES; a Wednesday gives 4 - 1 = 3, R.id.wednesday.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The one daily alarm: RTC_WAKEUP, every 24 hours, first at hour:minute within a day. */
    private ShadowAlarmManager.ScheduledAlarm dailyAlarm(int hour, int minute) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // A second alarm left uncancelled, or none at all, fails here.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Hour and minute are read in the default time zone, the one the screen uses for the
        // picked time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // The -1000 ms lower bound allows a trigger at or just before the moment of checking; the
        // upper bound means the first alarm is today's time if still ahead, otherwise tomorrow's.
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue("first alarm within the next day: " + ahead, ahead > -1000 && ahead <= AlarmManager.INTERVAL_DAY);
        // The receiver is checked by class name through the intent saved in the alarm's
        // PendingIntent.
        assertEquals("com.telvebex.rosaryhelper.reminder.DailyAlarmReceiver",
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    private static boolean saved(Context c, String day) {
        return app.prefs.PreferenceStore.getPreferences(c).getBoolean(day, false);
    }

    private int bootReceiverState() {
        // Returns COMPONENT_ENABLED_STATE_DEFAULT until the app sets a state, so ENABLED and
        // DISABLED show the screen itself switched the boot receiver.
        return ctx.getPackageManager().getComponentEnabledSetting(new ComponentName(ctx, MyBootReceiver.class));
    }

    /**
     * One scenario in steps: the first pick arms the alarm and boot receiver, the values survive
     * reopening, the receiver posts only on ticked days, and the switch cancels and re-arms.
     */
    @Test
    public void pickedTimeIsShownKeptArmedAndPostsOnTickedDaysOnlyAndSwitchCancels() {
        ActivityController<PrayerReminderActivity> c = openFromStart();
        PrayerReminderActivity a = c.get();
        // nothing saved yet: reminder off, clock at 20:00
        assertEquals("ALARM OFF", text(a));
        // The default 20:00 traces as 20 × 3,600,000 = 72,000,000 ms times 8.3e-6, giving 597.6
        // degrees.
        assertEquals(20 * 3600000L * 8.3e-6f, hourHand(a), 0.01f);
        assertNotNull(notifications.getNotificationChannel(CHANNEL));

        pick(a, R.id.buttonTimePicker, 7, 30);
        assertEquals("07:30 AM", text(a));
        // Same factor at 07:30: 27,000,000 ms × 8.3e-6 = 224.1 degrees; the minute hand at 30
        // minutes expects 180.
        assertEquals(224.1f, hourHand(a), 0.01f);
        assertEquals(180f, minuteHand(a), 0.01f);
        // A pick turns the switch on and arms the alarm without a separate tap.
        assertTrue(((SwitchMaterial) a.findViewById(R.id.reminderSwitch)).isChecked());
        dailyAlarm(7, 30);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());

        // reopened, the screen shows the kept time, the switch on and the days ticked
        c.pause().stop().destroy();
        // A fresh controller shows the values come from saved preferences, not from the destroyed
        // activity.
        c = openFromStart();
        a = c.get();
        assertEquals("07:30 AM", text(a));
        assertEquals(224.1f, hourHand(a), 0.01f);
        assertTrue(((SwitchMaterial) a.findViewById(R.id.reminderSwitch)).isChecked());
        CheckBox today = a.findViewById(DAY_BOXES[todayIndex()]);
        // Today is ticked because a first pick with no day ticked ticks all seven, as the last
        // test in this class checks.
        assertTrue(today.isChecked());

        // today unticked: the alarm posts nothing; ticked again: it posts the reminder
        today.performClick();
        // Firing the pending alarm runs the receiver; with today unticked it must post nothing.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(notifications).size());
        today.performClick();
        // Ticked again, the same alarm posts exactly one notification.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).size());
        Notification n = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(CHANNEL, n.getChannelId());
        assertEquals("It's time for my Solmelia!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        CharSequence body = n.extras.getCharSequence(Notification.EXTRA_TEXT);
        assertNotNull("notification text", body);
        // The body only has to be one of the receiver's affirmations, since which one is chosen is
        // not fixed here.
        assertTrue(body.toString(), Arrays.asList(new com.telvebex.rosaryhelper.reminder.DailyAlarmReceiver().getAffirmations()).contains(body.toString()));
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // the switch off cancels the alarm, clears the notification and the boot receiver
        ((SwitchMaterial) a.findViewById(R.id.reminderSwitch)).performClick();
        // The single switch tap must clear the alarm, the posted notification and the boot
        // receiver, and change the label.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
        assertEquals("REMINDER OFF", text(a));
        // and on again arms it again
        ((SwitchMaterial) a.findViewById(R.id.reminderSwitch)).performClick();
        // On again re-arms the saved 07:30 without a new pick.
        dailyAlarm(7, 30);

        // back finishes the screen
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Removing the alarm by hand and deleting the channel leave only the saved time; the boot
     * broadcast must rebuild both from it.
     */
    @Test
    public void bootBroadcastReArmsTheDailyAlarmFromTheSavedTime() {
        PrayerReminderActivity a = openFromStart().get();
        pick(a, R.id.buttonTimePicker, 21, 5);
        // a reboot loses the alarm; the enabled boot receiver sets it again
        ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(dailyAlarm(21, 5).operation);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        notifications.deleteNotificationChannel(CHANNEL);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        // setPackage limits delivery to this app's receivers; the one checked as enabled above
        // must receive it.
        ctx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(ctx.getPackageName()));
        ShadowLooper.idleMainLooper();
        dailyAlarm(21, 5);
        assertNotNull(notifications.getNotificationChannel(CHANNEL));
    }

    /**
     * A narrow 320dp screen with native graphics makes getLineCount reflect real text measurement,
     * so a wrapping day label fails.
     */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring
    public void pickingATimeKeepsTheChosenDaysAndTheTextFollowsTwelveHourRules() {
        PrayerReminderActivity a = openFromStart().get();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 7; i++) {
            assertEquals("one line on a 320dp screen: " + DAY_KEYS[i], 1,
                    ((CheckBox) a.findViewById(DAY_BOXES[i])).getLineCount());
        }
        // first pick with no day ticked ticks all seven
        pick(a, R.id.timePickText, 0, 5);
        assertEquals("12:05 AM", text(a));
        for (int i = 0; i < 7; i++) {
            assertTrue(DAY_KEYS[i], ((CheckBox) a.findViewById(DAY_BOXES[i])).isChecked());
            assertTrue(DAY_KEYS[i], saved(a, DAY_KEYS[i]));
        }
        // untick Monday and Saturday, then pick again (through the clock): the choice stays
        a.findViewById(R.id.monday).performClick();
        a.findViewById(R.id.saturday).performClick();
        // The analog clock also opens the picker; hour 12 shows as 12 PM, and 15:07 later reads
        // "03:07 PM" with a leading zero.
        pick(a, R.id.analog_clock, 12, 0);
        assertEquals("12:00 PM", text(a));
        pick(a, R.id.buttonTimePicker, 15, 7);
        assertEquals("03:07 PM", text(a));
        // Sunday-first: Monday at index 1 and Saturday at index 6 stay unticked through the later
        // picks.
        boolean[] expected = {true, false, true, true, true, true, false};
        boolean[] boxes = new boolean[7];
        boolean[] saved = new boolean[7];
        for (int i = 0; i < 7; i++) {
            boxes[i] = ((CheckBox) a.findViewById(DAY_BOXES[i])).isChecked();
            saved[i] = saved(a, DAY_KEYS[i]);
        }
        // Comparing printed arrays makes a failure show both full patterns.
        assertEquals(Arrays.toString(expected), Arrays.toString(boxes));
        assertEquals(Arrays.toString(expected), Arrays.toString(saved));
        dailyAlarm(15, 7);
        // unticking every day turns the reminder off
        for (int i = 0; i < 7; i++) {
            CheckBox box = a.findViewById(DAY_BOXES[i]);
            // Only checked boxes are clicked, since clicking an unchecked one would tick it.
            if (box.isChecked()) {
                box.performClick();
            }
        }
        assertFalse(((SwitchMaterial) a.findViewById(R.id.reminderSwitch)).isChecked());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // a broadcast other than BOOT_COMPLETED does not arm anything
        new MyBootReceiver().onReceive(ctx, new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

}

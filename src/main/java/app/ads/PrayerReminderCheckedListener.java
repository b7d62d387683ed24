/*
 * Reacts to toggles on the reminder screen, with the mode fixed at construction picking the
 * action. Mode 0 is the master switch: it sets or cancels the alarm and stores the choice under
 * "doRemind". Modes 1 to 7 are weekday toggles: each refreshes the master switch and stores one
 * day. Any other mode treats the host as a Chip and forwards the event to the listener held in the
 * chip's private field. The host is typed KeyEvent.Callback because both activities and views
 * implement it.
 */
package app.ads;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import app.util.AppUtils;
import com.google.android.material.chip.Chip;
import com.telvebex.rosaryhelper.PrayerReminderActivity;
import app.prefs.PreferenceStore;

public final class PrayerReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final KeyEvent.Callback host;
    public final int mode;

    public PrayerReminderCheckedListener(KeyEvent.Callback host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        SharedPreferences.Editor putBoolean;
        PrayerReminderActivity reminderActivity;
        boolean defaultValue;
        switch (this.mode) {
            case 0:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.setAlarm(isChecked);
                sharedPreferences = PreferenceStore.getPreferences(reminderActivity);
                // Each part is assigned only if the one before it was non-null, so a null
                // preferences object, editor or putBoolean result returns without saving;
                // otherwise break leads to the commit at the end.
                if (sharedPreferences == null || (editor = sharedPreferences.edit()) == null || (putBoolean = editor.putBoolean("doRemind", isChecked)) == null) {
                    return;
                }
                break;
            // Day keys run from mode 1 to 7 as fri, sat, sun, mon, tue, wed, thu; for example,
            // mode 4 with isChecked true calls updateReminderSwitch(true), then
            // setReminderDay(activity, "mon", true).
            case 1:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "fri", isChecked);
                return;
            case 2:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "sat", isChecked);
                return;
            case 3:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "sun", isChecked);
                return;
            case 4:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "mon", isChecked);
                return;
            case 5:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "tue", isChecked);
                return;
            case 6:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "wed", isChecked);
                return;
            case 7:
                reminderActivity = (PrayerReminderActivity) this.host;
                defaultValue = PrayerReminderActivity.defaultValue;
                reminderActivity.updateReminderSwitch(isChecked);
                AppUtils.setReminderDay(reminderActivity, "thu", isChecked);
                return;
            default:
                // The host must be a Chip in this branch; any other type throws
                // ClassCastException.
                Chip chip = (Chip) this.host;
                // The chip keeps its listener in a private field without a getter.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = null;
                try {
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
                    field.setAccessible(true);
                    onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) field.get(chip);
                } catch (ReflectiveOperationException e) {
                }
                // If the field is missing or cannot be read, the exception is swallowed, the
                // listener stays null and the event is dropped without notice.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
        // Only mode 0 reaches this point; commit writes synchronously and its boolean result is
        // not checked.
        putBoolean.commit();
    }
}

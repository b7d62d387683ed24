/*
 * Opens a time picker for the daily reminder, preset to the stored hour and minute. The activity
 * serves both as the dialog's context and as its time-set listener, so the chosen time comes back
 * to PrayerReminderActivity.
 */
package app.ads;

import android.app.TimePickerDialog;
import android.view.View;

import app.util.AppUtils;
import com.telvebex.rosaryhelper.PrayerReminderActivity;

public final class PrayerReminderTimeClickListener implements View.OnClickListener {
    public final PrayerReminderActivity activity;
    public final int mode;

    public PrayerReminderTimeClickListener(PrayerReminderActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        PrayerReminderActivity host;
        boolean defaultValue;
        int hour;
        int minute;
        // All three branches do the same thing, so the mode has no effect on the result.
        switch (this.mode) {
            case 0:
                host = this.activity;
                defaultValue = PrayerReminderActivity.defaultValue;
                hour = AppUtils.getReminderHour(host);
                minute = AppUtils.getReminderMinute(host);
                // The false argument selects a 12-hour picker with AM and PM, whatever the
                // device's clock setting.
                new TimePickerDialog(host, host, hour, minute, false).show();
                return;
            case 1:
                host = this.activity;
                defaultValue = PrayerReminderActivity.defaultValue;
                hour = AppUtils.getReminderHour(host);
                minute = AppUtils.getReminderMinute(host);
                new TimePickerDialog(host, host, hour, minute, false).show();
                return;
            default:
                host = this.activity;
                defaultValue = PrayerReminderActivity.defaultValue;
                hour = AppUtils.getReminderHour(host);
                minute = AppUtils.getReminderMinute(host);
                new TimePickerDialog(host, host, hour, minute, false).show();
                return;
        }
    }
}

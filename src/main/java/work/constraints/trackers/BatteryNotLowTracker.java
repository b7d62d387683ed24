/*
 * Reports whether the battery is above a low threshold as a Boolean. readState works out the first
 * value from the sticky battery intent's status, level and scale, and after that the battery okay
 * and low broadcasts set the state directly.
 */
package work.constraints.trackers;

import app.constraints.BroadcastReceiverConstraintTracker;
import app.tasks.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Tracks whether the battery is above the low level (a Boolean state). */
public final class BatteryNotLowTracker extends BroadcastReceiverConstraintTracker {
    // the share of a full charge at and below which the battery counts as low
    static final float LOW_LEVEL = 0.15f;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Example: level 15 with scale 100 gives 0.15, which is not above LOW_LEVEL, so it counts
        // as low, while 16 counts as not low. If both extras are missing, -1 / -1 gives 1.0, which
        // counts as not low.
        float level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // An unknown status counts as not low whatever the level.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > LOW_LEVEL;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        // Okay sets true and low sets false.
        setState(Intent.ACTION_BATTERY_OKAY.equals(intent.getAction()));
    }
}

/*
 * Reports whether the device is charging as a Boolean. readState takes the first value from the
 * sticky battery broadcast, and after that the power connected and disconnected broadcasts set the
 * state directly.
 */
package work.constraints.trackers;

import app.constraints.BroadcastReceiverConstraintTracker;
import app.tasks.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Tracks whether the device is charging (a Boolean state). */
public final class BatteryChargingTracker extends BroadcastReceiverConstraintTracker {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // battery intent, or null if there is none, which counts as not charging.
        Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        return filter;
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        // Connected sets true and disconnected sets false; the battery status is not read again
        // here.
        setState(Intent.ACTION_POWER_CONNECTED.equals(intent.getAction()));
    }
}

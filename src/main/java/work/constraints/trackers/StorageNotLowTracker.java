package work.constraints.trackers;

import app.constraints.BroadcastReceiverConstraintTracker;
import app.tasks.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tracks whether the device storage is not low (a Boolean state). */
public final class StorageNotLowTracker extends BroadcastReceiverConstraintTracker {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object readState() {
        // The last storage broadcast is sticky; none at all means storage was never low.
        Intent last = appContext.registerReceiver(null, getIntentFilter());
        return last == null || Intent.ACTION_DEVICE_STORAGE_OK.equals(last.getAction());
    }

    @Override
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        return filter;
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        setState(Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction()));
    }
}

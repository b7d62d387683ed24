/*
 * Holds one process-wide set of four constraint trackers, created lazily by the synchronized
 * getInstance and shared by every later caller. Each tracker gets the same application context and
 * task executor.
 */
package work.constraints.trackers;

import app.tasks.TaskExecutor;

import android.content.Context;

/**
 * The one set of constraint trackers of the process, built on first use.
 */
public final class Trackers {
    private static Trackers instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    private Trackers(Context context, TaskExecutor taskExecutor) {
        batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
        networkStateTracker = new NetworkStateTracker(context, taskExecutor);
        storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
    }

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            // The application context is kept, not the caller's context. Later calls return this
            // instance and ignore their arguments.
            instance = new Trackers(context.getApplicationContext(), taskExecutor);
        }
        return instance;
    }
}

/*
 * Gathers seven constraint controllers built over the battery, storage and network trackers, and
 * reports to a callback which work specs can run. replaceWorkSpecs detaches every controller,
 * gives each the new work specs, then reattaches this tracker as their callback.
 * areAllConstraintsMet asks each controller whether it blocks a given id. reset clears tracked ids
 * and removes the controllers from their trackers. The four public methods share one lock, so they
 * do not run concurrently with one another.
 */
package work.constraints;

import work.constraints.controllers.ConstraintController;
import work.constraints.controllers.NetworkMeteredController;
import work.constraints.controllers.NetworkNotRoamingController;
import work.constraints.controllers.SimpleConstraintController;
import work.constraints.trackers.BatteryChargingTracker;
import work.constraints.trackers.BatteryNotLowTracker;
import work.constraints.trackers.NetworkStateTracker;
import work.constraints.trackers.StorageNotLowTracker;
import work.constraints.trackers.Trackers;
import app.logging.Logger;
import app.tasks.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class ConstraintsTracker {
    /**
     * Guards the controllers' callbacks and id sets against concurrent calls of the methods below.
     */
    public final Object lock;

    public static final String TAG = Logger.createTag("WorkConstraintsTracker");
    /**
     * May be null, in which case notifyConstraintsChanged does nothing.
     */
    public final ConstraintsCallback delegate;
    public final ConstraintController[] controllers;

    public ConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        delegate = callback;

        // Controller order decides which controller areAllConstraintsMet names in the debug log,
        // since it stops at the first one that blocks.
        controllers = new ConstraintController[]{
                new SimpleConstraintController((BatteryChargingTracker) Trackers.getInstance(applicationContext, taskExecutor).batteryChargingTracker, 0),
                new SimpleConstraintController((BatteryNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).batteryNotLowTracker, 1),
                new SimpleConstraintController((StorageNotLowTracker) Trackers.getInstance(applicationContext, taskExecutor).storageNotLowTracker, 4),
                new SimpleConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker, 2),
                new SimpleConstraintController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker, 3),
                new NetworkMeteredController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker),
                new NetworkNotRoamingController((NetworkStateTracker) Trackers.getInstance(applicationContext, taskExecutor).networkStateTracker)
        };
        lock = new Object();
    }

    /** Returns false as soon as one controller constrains the given work. */
    public final boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object obj = controller.currentValue;
                // A controller whose currentValue is still null has no reading yet, so it never
                // blocks work.
                if (obj != null && controller.isConstrained(obj) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    String str = TAG;
                    Logger.get().debug(str, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }

    public final void notifyConstraintsChanged(ArrayList workSpecs) {
        synchronized (lock) {
            ConstraintsCallback callback = delegate;
            if (callback != null) {
                callback.onConstraintsChanged(workSpecs);
            }
        }
    }

    public final void replaceWorkSpecs(Collection workSpecs) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // The first pass detaches every controller and calls updateCallback with null, so
                // none reports back to this tracker while its ids are being replaced.
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            for (ConstraintController controller : controllers) {
                controller.replace(workSpecs);
            }
            // Reattaching only after all replacements means each updateCallback call sees the new
            // ids together with the current value.
            for (ConstraintController controller : controllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    public final void reset() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Only controllers still tracking ids are touched, so removeListener runs once for
                // each active controller.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    controller.tracker.removeListener(controller);
                }
            }
        }
    }
}

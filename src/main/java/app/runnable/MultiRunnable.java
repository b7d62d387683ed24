/*
 * Reports a ConstraintTracker's state to a list of ConstraintListeners when run.
 */
package app.runnable;

import app.constraints.ConstraintTracker;
import app.controller.ConstraintListener;

import java.util.List;

/**
 * Runnable whose action depends on kind. Kind 13: tells each listener of the list the tracker's
 * current state.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    public MultiRunnable(int kind, Object target, Object argument, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so for every kind target must be a
        // ConstraintTracker and argument a List of ConstraintListener, or the casts throw
        // ClassCastException.
        switch (kind) {
            default:
                ConstraintTracker tracker = (ConstraintTracker) target;
                // tracker.state is read anew for each listener, in list order.
                for (Object listener : (List) argument) {
                    ((ConstraintListener) listener).onConstraintChanged(tracker.state);
                }
                return;
        }
    }
}

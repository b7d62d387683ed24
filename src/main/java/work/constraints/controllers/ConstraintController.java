package work.constraints.controllers;

import app.constraints.ConstraintTracker;
import app.controller.ConstraintListener;
import work.constraints.ConstraintsTracker;
import work.constraints.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Follows one constraint for the work that waits for it: keeps the tracker's latest value and the
 * ids of that work, and tells its callback when the value changes.
 */
public abstract class ConstraintController implements ConstraintListener {
    public final ConstraintTracker tracker;
    // the WorkSpec constraint bit this controller follows
    public final int constraint;
    public final ArrayList<String> matchingWorkSpecIds = new ArrayList<>();
    public Object currentValue;
    public ConstraintsTracker callback;

    public ConstraintController(ConstraintTracker tracker, int constraint) {
        this.tracker = tracker;
        this.constraint = constraint;
    }

    public abstract boolean isConstrained(Object value);

    /** Keeps the work that waits for this constraint; listens to the tracker only while there is some. */
    public final void replace(Collection workSpecs) {
        matchingWorkSpecIds.clear();
        for (Object spec : workSpecs) {
            WorkSpec workSpec = (WorkSpec) spec;
            if ((workSpec.constraints & (1 << constraint)) != 0) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (matchingWorkSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        updateCallback(callback, currentValue);
    }

    @Override
    public final void onConstraintChanged(Object state) {
        currentValue = state;
        updateCallback(callback, state);
    }

    /** Sends the matching ids to the callback once a value is known; nothing without work or callback. */
    public final void updateCallback(ConstraintsTracker callback, Object value) {
        if (value != null && callback != null && !matchingWorkSpecIds.isEmpty()) {
            callback.notifyConstraintsChanged(new ArrayList(matchingWorkSpecIds));
        }
    }
}

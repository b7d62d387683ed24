package work.constraints.controllers;

import app.constraints.ConstraintTracker;
import work.constraints.trackers.NetworkStateTracker;

/**
 * Controller whose constraint is its kind: 0 charging, 1 battery not low, 2 network connected,
 * 3 unmetered network, 4 storage not low.
 */
public final class SimpleConstraintController extends ConstraintController {
    public SimpleConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker, kind);
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (constraint) {
            case 2:
                return !((NetworkStateTracker.State) value).connected;
            case 3:
                NetworkStateTracker.State state = (NetworkStateTracker.State) value;
                return !state.connected || state.metered;
            default:
                return !((Boolean) value);
        }
    }
}

package work.constraints.controllers;

import work.constraints.trackers.NetworkStateTracker;

/** Holds back work that wants a metered network until one is connected. */
public final class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(NetworkStateTracker tracker) {
        super(tracker, 5);
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkStateTracker.State state = (NetworkStateTracker.State) value;
        return !state.connected || !state.metered;
    }
}

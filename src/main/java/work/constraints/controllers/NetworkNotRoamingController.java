package work.constraints.controllers;

import work.constraints.trackers.NetworkStateTracker;

/** Holds back work that must not run while roaming until a non-roaming network is connected. */
public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(NetworkStateTracker tracker) {
        super(tracker, 6);
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkStateTracker.State state = (NetworkStateTracker.State) value;
        return !state.connected || !state.notRoaming;
    }
}

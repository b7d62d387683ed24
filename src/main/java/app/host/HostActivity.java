package app.host;

import androidx.fragment.app.FragmentActivity;

import app.state.StateRegistry;

/**
 * A fragment activity as its fragment host sees it: the controller of its saved state registry.
 */
public class HostActivity extends FragmentActivity {
    public final StateController stateController = new StateController(this);

    /** Holds the saved state registry of its activity. */
    public static final class StateController {
        public final Object registry;

        public StateController(FragmentActivity activity) {
            this.registry = new StateRegistry(activity.getSavedStateRegistry());
        }
    }
}

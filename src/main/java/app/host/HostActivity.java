package app.host;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.M_2;
import androidx.lifecycle.N_2;
import androidx.lifecycle.u_2;

import app.state.StateRegistry;

/**
 * A fragment activity as its fragment host sees it: its lifecycle registry, its view model store
 * (d) and the controller of its saved state registry.
 */
public class HostActivity extends FragmentActivity implements N_2 {
    public final u_2 lifecycleRegistry = new u_2(getLifecycle());
    public final StateController stateController = new StateController(this);

    @Override
    public M_2 d() {
        return new M_2(getViewModelStore());
    }

    /** Holds the saved state registry of its activity. */
    public static final class StateController {
        public final Object registry;

        public StateController(FragmentActivity activity) {
            this.registry = new StateRegistry(activity.getSavedStateRegistry());
        }
    }
}

package app.state;

import androidx.lifecycle.LifecycleOwner;

/** Something with a lifecycle that owns a saved state registry. */
public interface StateRegistryOwner extends LifecycleOwner {
    StateRegistry getStateRegistry();
}

package app.state;

import androidx.savedstate.SavedStateRegistry;

/** The saved state registry of a host: the SavedStateRegistry its parts save their state in. */
public final class StateRegistry {
    public final SavedStateRegistry registry;

    public StateRegistry(SavedStateRegistry registry) {
        this.registry = registry;
    }
}

package app.state;

import androidx.lifecycle.s_2;

/** Something with a lifecycle that owns a saved state registry. */
public interface StateRegistryOwner extends s_2 {
    StateRegistry getStateRegistry();
}

package work.constraints;

import java.util.ArrayList;

/**
 * Hears from ConstraintsTracker which work may have had its constraints change.
 */
public interface ConstraintsCallback {
    void onConstraintsChanged(ArrayList workSpecIds);
}

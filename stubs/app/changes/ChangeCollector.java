// Stand-in for the realtime database client's ChildChangeAccumulator: gathers the child changes
// of one update.
package app.changes;

import app.query.ChildChange;

import java.util.ArrayList;
import java.util.List;

public final class ChangeCollector {
    private final List<ChildChange> changes = new ArrayList<>();

    public void add(ChildChange change) {
        changes.add(change);
    }
}

// Stand-in for the realtime database client's Change: one child event found while applying a
// new snapshot to a view (1 removed, 2 added, 4 changed).
package app.query;

import app.tree.ChildName;
import app.tree.IndexedTree;

public final class ChildChange {
    public final int type;
    public final IndexedTree snapshot;
    public final ChildName childKey;
    public final ChildName prevName;
    public final IndexedTree oldSnapshot;

    public ChildChange(int type, IndexedTree snapshot, ChildName childKey, ChildName prevName, IndexedTree oldSnapshot) {
        this.type = type;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldSnapshot = oldSnapshot;
    }
}

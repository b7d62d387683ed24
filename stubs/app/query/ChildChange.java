// Stand-in for the realtime database client's Change: one child event found while applying a
// new snapshot to a view (1 removed, 2 added, 4 changed).
package app.query;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;

public final class ChildChange {
    public final int type;
    public final IndexedNode snapshot;
    public final ChildKey childKey;
    public final ChildKey prevName;
    public final IndexedNode oldSnapshot;

    public ChildChange(int type, IndexedNode snapshot, ChildKey childKey, ChildKey prevName, IndexedNode oldSnapshot) {
        this.type = type;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldSnapshot = oldSnapshot;
    }
}

// Stand-in for the realtime database client's NodeFilter: applies new data to a view's node and
// reports the child changes.
package app.filter;

import app.changes.ChangeCollector;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;

public interface ChildFilter {
    IndexedNode replaceChild(IndexedNode node, ChildKey key, Node newChild, Path affectedPath, ChildSource source,
                             ChangeCollector accumulator);

    IndexedNode applyFilter(IndexedNode oldNode, IndexedNode newNode, ChangeCollector accumulator);

    IndexedNode removeChild(IndexedNode node, Node newPriority);

    ChildFilter indexedFilter();

    Index index();

    boolean filtersNodes();
}

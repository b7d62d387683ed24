// Stand-in for the realtime database client's write of one node at a path, folded over a tree of
// writes.
package app.repo;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public interface NodeWriter {
    Object apply(Path path, Node node);
}

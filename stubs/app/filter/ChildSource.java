// Stand-in for the realtime database client's complete child source: where a filter finds
// children the view lacks.
package app.filter;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

public interface ChildSource {
    Node completeChild(ChildKey key);
}

// Stand-in for the realtime database client's tree visitor: called for each value in a tree of
// paths, folding a result.
package app.support;

import com.google.firebase.database.core.Path;

public interface TreeVisitor {
    Object visit(Path path, Object value, Object accumulated);
}

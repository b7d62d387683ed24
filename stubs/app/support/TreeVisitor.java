// Stand-in for the realtime database client's tree visitor: called for each value in a tree of
// paths, folding a result.
package app.support;

import app.repo.NodePath;

public interface TreeVisitor {
    Object visit(NodePath path, Object value, Object accumulated);
}

// Stand-in for the realtime database client's write of one node at a path, folded over a tree of
// writes.
package app.repo;

import app.tree.TreeNode;

public interface NodeWriter {
    Object apply(NodePath path, TreeNode node);
}

// Stand-in for the realtime database client's NodeFilter: applies new data to a view's node and
// reports the child changes.
package app.filter;

import app.changes.ChangeCollector;
import app.repo.NodePath;
import app.tree.ChildName;
import app.tree.IndexedTree;
import app.tree.NodeIndex;
import app.tree.TreeNode;

public interface ChildFilter {
    IndexedTree replaceChild(IndexedTree node, ChildName key, TreeNode newChild, NodePath affectedPath, ChildSource source,
                             ChangeCollector accumulator);

    IndexedTree applyFilter(IndexedTree oldNode, IndexedTree newNode, ChangeCollector accumulator);

    IndexedTree removeChild(IndexedTree node, TreeNode newPriority);

    ChildFilter indexedFilter();

    NodeIndex index();

    boolean filtersNodes();
}

// Stand-in for the realtime database client's IndexedNode: a node with the index its children are read in.
package app.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedTree {
    public final TreeNode node;
    public final NodeIndex index;
    public final List<NamedChild> sortedChildren;

    public IndexedTree(TreeNode node, NodeIndex index) {
        this(node, index, null);
    }

    public IndexedTree(TreeNode node, NodeIndex index, List<NamedChild> sortedChildren) {
        this.node = node;
        this.index = index;
        this.sortedChildren = sortedChildren;
    }

    /** The children in the order of the index. */
    public List<NamedChild> sorted() {
        if (sortedChildren != null) {
            return sortedChildren;
        }
        List<NamedChild> list = new ArrayList<>();
        for (NamedChild child : node) {
            list.add(child);
        }
        Collections.sort(list, index);
        return list;
    }

    public IndexedTree withChild(ChildName key, TreeNode child) {
        return new IndexedTree(node.withChild(key, child), index);
    }
}

// Stand-in for the realtime database client's IndexedNode: a node with the index its children are
// read in.
package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedNode {
    public final Node node;
    public final Index index;
    public final List<NamedNode> sortedChildren;

    public IndexedNode(Node node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(Node node, Index index, List<NamedNode> sortedChildren) {
        this.node = node;
        this.index = index;
        this.sortedChildren = sortedChildren;
    }

    /** The children in the order of the index. */
    public List<NamedNode> sorted() {
        if (sortedChildren != null) {
            return sortedChildren;
        }
        List<NamedNode> list = new ArrayList<>();
        for (NamedNode child : node) {
            list.add(child);
        }
        Collections.sort(list, index);
        return list;
    }

    public IndexedNode withChild(ChildKey key, Node child) {
        return new IndexedNode(node.withChild(key, child), index);
    }
}

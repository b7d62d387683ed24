// Stand-in for the realtime database client's NamedNode: a child node with its key.
package com.google.firebase.database.snapshot;

public final class NamedNode {
    public final ChildKey key;
    public final Node node;

    public NamedNode(ChildKey key, Node node) {
        this.key = key;
        this.node = node;
    }
}

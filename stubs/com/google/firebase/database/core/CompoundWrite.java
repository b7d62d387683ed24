// Stand-in for the realtime database client's CompoundWrite: several nodes to write, each at its
// own path below one place.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.Map;
import java.util.TreeMap;

public final class CompoundWrite {
    private final TreeMap<Path, Node> writes;

    private CompoundWrite(TreeMap<Path, Node> writes) {
        this.writes = writes;
    }

    public static CompoundWrite fromPaths(Map<Path, Node> writes) {
        return new CompoundWrite(new TreeMap<>(writes));
    }

    public Map<Path, Node> writes() {
        return writes;
    }

    /** node with every write of this merge applied below it. */
    public Node applyTo(Node node) {
        for (Map.Entry<Path, Node> entry : writes.entrySet()) {
            node = node.withNodeAt(entry.getKey(), entry.getValue());
        }
        return node;
    }
}

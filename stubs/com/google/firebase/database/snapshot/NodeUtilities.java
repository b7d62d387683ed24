// Stand-in for the realtime database client's NodeUtilities: builds a node from a plain value (a
// map of children, a leaf value, or null).
package com.google.firebase.database.snapshot;

import java.util.Map;
import java.util.TreeMap;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    public static Node toNode(Object value, Node priority) {
        if (value == null) {
            return EmptyNode.INSTANCE;
        }
        if (!(value instanceof Map)) {
            return Node.leaf(value, priority);
        }
        TreeMap<ChildKey, Node> children = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Node child = toNode(entry.getValue(), EmptyNode.INSTANCE);
            if (!child.isEmpty()) {
                children.put(ChildKey.of(String.valueOf(entry.getKey())), child);
            }
        }
        return children.isEmpty() ? EmptyNode.INSTANCE : new Node(null, children, priority);
    }
}

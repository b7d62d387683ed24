// Stand-in for the realtime database client's NodeUtilities: builds a node from a plain value
// (map, list, string, number, boolean or null).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.DatabaseException;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NodeUtilities {
    private NodeUtilities() {
    }

    public static Node toNode(Object value, Node priority) {
        if (value == null) {
            return EmptyNode.INSTANCE;
        }
        if (value instanceof Node) {
            return (Node) value;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Node childPriority = priority;
            if (map.containsKey(".priority")) {
                childPriority = PriorityUtilities.fromValue(null, map.get(".priority"));
            }
            if (map.containsKey(".value")) {
                return toNode(map.get(".value"), childPriority);
            }
            TreeMap<ChildKey, Node> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (key.startsWith(".")) {
                    continue;
                }
                Node child = toNode(entry.getValue(), EmptyNode.INSTANCE);
                if (!child.isEmpty()) {
                    children.put(ChildKey.of(key), child);
                }
            }
            return children.isEmpty() ? EmptyNode.INSTANCE : new Node(null, children, childPriority);
        }
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            TreeMap<ChildKey, Node> children = new TreeMap<>();
            for (int i = 0; i < list.size(); i++) {
                Node child = toNode(list.get(i), EmptyNode.INSTANCE);
                if (!child.isEmpty()) {
                    children.put(ChildKey.of(String.valueOf(i)), child);
                }
            }
            return children.isEmpty() ? EmptyNode.INSTANCE : new Node(null, children, priority);
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return Node.leaf(((Number) value).longValue(), priority);
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0E15) {
                return Node.leaf((long) d, priority);
            }
            return Node.leaf(d, priority);
        }
        if (value instanceof String || value instanceof Boolean) {
            return Node.leaf(value, priority);
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }
}

// Stand-in for the realtime database client's PriorityUtilities: priorities are empty, a number
// or a string.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

public final class PriorityUtilities {
    private PriorityUtilities() {
    }

    public static boolean isValidPriority(Node priority) {
        if (priority == null || priority.isEmpty()) {
            return true;
        }
        Object value = priority.getValue();
        return priority.isLeaf() && (value instanceof Number || value instanceof String);
    }

    /** The priority node for a value written at path (a ".priority" child or setPriority). */
    public static Node fromValue(Path path, Object value) {
        Node node = NodeUtilities.toNode(value, null);
        if (!isValidPriority(node)) {
            throw new DatabaseException("Invalid Firebase Database priority" + (path != null ? " at " + path : "")
                    + " (must be a string, a number or null)");
        }
        return node.isEmpty() ? EmptyNode.INSTANCE : Node.leaf(node.getValue(), null);
    }
}

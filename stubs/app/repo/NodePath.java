// Stand-in for the realtime database client's Path: a place in the tree as a list of child names.
package app.repo;

import app.tree.ChildName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodePath {
    public final List<ChildName> keys;

    public NodePath(String path) {
        List<ChildName> list = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                list.add(new ChildName(part));
            }
        }
        this.keys = Collections.unmodifiableList(list);
    }

    private NodePath(List<ChildName> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** This path followed by the other one. */
    public NodePath child(NodePath other) {
        List<ChildName> list = new ArrayList<>(keys);
        list.addAll(other.keys);
        return new NodePath(list);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodePath && ((NodePath) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (ChildName key : keys) {
            sb.append('/').append(key.name);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}

// Stand-in for the realtime database client's Node: a leaf value or a sorted set of named children, with a
// priority.
package app.tree;

import app.repo.NodePath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TreeNode implements Iterable<NamedChild> {
    public static final TreeNode EMPTY = new TreeNode(null, new TreeMap<ChildName, TreeNode>(), null);

    public final Object value;
    public final TreeMap<ChildName, TreeNode> children;
    public final TreeNode priority;

    public TreeNode(Object value, TreeMap<ChildName, TreeNode> children, TreeNode priority) {
        this.value = value;
        this.children = children;
        this.priority = priority == null ? this : priority;
    }

    public boolean isLeaf() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public boolean hasChild(ChildName key) {
        return children.containsKey(key);
    }

    public TreeNode child(ChildName key) {
        TreeNode node = children.get(key);
        return node == null ? EMPTY : node;
    }

    public TreeNode childAt(NodePath path) {
        TreeNode node = this;
        for (ChildName key : path.keys) {
            node = node.child(key);
        }
        return node;
    }

    /** The same value and children under a new priority. */
    public TreeNode updatedWith(TreeNode newPriority) {
        return new TreeNode(value, children, newPriority);
    }

    public TreeNode withChild(ChildName key, TreeNode child) {
        TreeMap<ChildName, TreeNode> copy = new TreeMap<>(children);
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new TreeNode(null, copy, priority == this ? null : priority);
    }

    @Override
    public Iterator<NamedChild> iterator() {
        List<NamedChild> list = new ArrayList<>();
        for (Map.Entry<ChildName, TreeNode> entry : children.entrySet()) {
            list.add(new NamedChild(entry.getKey(), entry.getValue()));
        }
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TreeNode)) {
            return false;
        }
        TreeNode other = (TreeNode) o;
        return (value == null ? other.value == null : value.equals(other.value)) && children.equals(other.children);
    }

    @Override
    public int hashCode() {
        return (value == null ? 0 : value.hashCode()) * 31 + children.hashCode();
    }
}

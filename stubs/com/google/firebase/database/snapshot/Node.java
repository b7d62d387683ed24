// Stand-in for the realtime database client's Node: one immutable place in the tree of values,
// either a leaf value or a set of named children, with an optional priority.
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Node implements Iterable<NamedNode> {
    final Object leafValue;
    final TreeMap<ChildKey, Node> children;
    final Node priority;

    Node(Object leafValue, TreeMap<ChildKey, Node> children, Node priority) {
        this.leafValue = leafValue;
        this.children = children;
        this.priority = priority;
    }

    public static Node leaf(Object value, Node priority) {
        return new Node(value, new TreeMap<>(), priority);
    }

    public boolean isLeaf() {
        return leafValue != null;
    }

    public boolean isEmpty() {
        return leafValue == null && children.isEmpty();
    }

    public boolean hasChild(ChildKey key) {
        return children.containsKey(key);
    }

    /** The named child, or the empty node when there is none. */
    public Node child(ChildKey key) {
        Node node = children.get(key);
        return node != null ? node : EmptyNode.INSTANCE;
    }

    /** The node found by following path from here. */
    public Node childAt(Path path) {
        Node node = this;
        for (ChildKey key : path.keys()) {
            node = node.child(key);
        }
        return node;
    }

    public Node getPriority() {
        return priority != null ? priority : EmptyNode.INSTANCE;
    }

    /** This node with another priority. */
    public Node updatedWith(Node newPriority) {
        if (isEmpty()) {
            return this;
        }
        return new Node(leafValue, children, newPriority);
    }

    /** This node with the child under key replaced; an empty child removes the key. */
    public Node withChild(ChildKey key, Node child) {
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        if (child == null || child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        if (copy.isEmpty()) {
            return EmptyNode.INSTANCE;
        }
        return new Node(null, copy, isLeaf() ? null : priority);
    }

    /** This node with the node at path (relative to here) replaced. */
    public Node withNodeAt(Path path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey front = path.front();
        return withChild(front, child(front).withNodeAt(path.popFront(), node));
    }

    /** Plain Java value: a leaf value, a map of child values, or null when empty. */
    public Object getValue() {
        if (isLeaf()) {
            return leafValue;
        }
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            map.put(entry.getKey().name, entry.getValue().getValue());
        }
        return map;
    }

    @Override
    public Iterator<NamedNode> iterator() {
        java.util.ArrayList<NamedNode> list = new java.util.ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            list.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return Collections.unmodifiableList(list).iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) {
            return false;
        }
        Node other = (Node) o;
        return java.util.Objects.equals(leafValue, other.leafValue) && children.equals(other.children)
                && getPriority().samePriority(other.getPriority());
    }

    private boolean samePriority(Node other) {
        return java.util.Objects.equals(leafValue, other.leafValue) && children.equals(other.children);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(leafValue, children);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}

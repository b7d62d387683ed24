// Stand-in for the realtime database client's Path: a place in the tree as a list of child keys.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path implements Comparable<Path> {
    private final List<ChildKey> keys;

    public Path(String path) {
        List<ChildKey> list = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                list.add(ChildKey.of(part));
            }
        }
        this.keys = Collections.unmodifiableList(list);
    }

    private Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public static Path getEmptyPath() {
        return new Path(new ArrayList<>());
    }

    public List<ChildKey> keys() {
        return keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public int size() {
        return keys.size();
    }

    public ChildKey front() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    public Path popFront() {
        return keys.isEmpty() ? this : new Path(new ArrayList<>(keys.subList(1, keys.size())));
    }

    public ChildKey lastKey() {
        if (keys.isEmpty()) {
            throw new IllegalStateException("The root path has no last key");
        }
        return keys.get(keys.size() - 1);
    }

    public ChildKey lastKeyOrNull() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public Path child(ChildKey key) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.add(key);
        return new Path(list);
    }

    public Path child(Path path) {
        List<ChildKey> list = new ArrayList<>(keys);
        list.addAll(path.keys);
        return new Path(list);
    }

    public Path append(Path path) {
        return child(path);
    }

    /** True when this path is other or lies above it. */
    public boolean isAncestorOf(Path other) {
        if (keys.size() > other.keys.size()) {
            return false;
        }
        return other.keys.subList(0, keys.size()).equals(keys);
    }

    public int compareWith(Path other) {
        return compareTo(other);
    }

    @Override
    public int compareTo(Path other) {
        int n = Math.min(keys.size(), other.keys.size());
        for (int i = 0; i < n; i++) {
            // Keys are compared by ChildKey, which here is plain string order, so "10" sorts
            // before "9". The real client orders keys that look like integers by number and puts
            // them before all other keys.
            int c = keys.get(i).compareTo(other.keys.get(i));
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(keys.size(), other.keys.size());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        if (keys.isEmpty()) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : keys) {
            sb.append('/').append(key.name);
        }
        return sb.toString();
    }
}

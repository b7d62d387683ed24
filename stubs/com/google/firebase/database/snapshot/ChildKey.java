// Stand-in for the realtime database client's ChildKey: the name of one child in the tree.
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public final String name;

    private ChildKey(String name) {
        this.name = name;
    }

    public static ChildKey of(String name) {
        return new ChildKey(name);
    }

    @Override
    public int compareTo(ChildKey other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for the realtime database client's ChildKey: the name of one child, ordered by name.
package app.tree;

public final class ChildName implements Comparable<ChildName> {
    public final String name;

    public ChildName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(ChildName other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildName && ((ChildName) o).name.equals(name);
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

// Stand-in for the realtime database client's PriorityIndex: children ordered by priority, then by name.
package app.tree;

public final class StandardIndex extends NodeIndex {
    public static final StandardIndex instance = new StandardIndex();

    private StandardIndex() {
    }

    @Override
    public int compare(NamedChild a, NamedChild b) {
        String pa = String.valueOf(a.node.priority.value);
        String pb = String.valueOf(b.node.priority.value);
        int byPriority = pa.compareTo(pb);
        return byPriority != 0 ? byPriority : a.key.compareTo(b.key);
    }
}

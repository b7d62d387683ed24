// Stand-in for the realtime database client's NamedNode: a child node with its name.
package app.tree;

public final class NamedChild {
    public final ChildName key;
    public final TreeNode node;

    public NamedChild(ChildName key, TreeNode node) {
        this.key = key;
        this.node = node;
    }
}

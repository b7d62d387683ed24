// Stand-in for the realtime database client's QuerySpec: a place and the params it is read with.
package app.query;

import app.repo.NodePath;


public final class ListenSpec {
    public final NodePath path;
    public final t3.f_2 params;

    public ListenSpec(NodePath path, t3.f_2 params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListenSpec && ((ListenSpec) o).path.equals(path) && ((ListenSpec) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }
}

// Stand-in for the realtime database client's View: the query one listened place serves.
package app.query;

public final class ViewEntry {
    public final ListenSpec spec;

    public ViewEntry(ListenSpec spec) {
        this.spec = spec;
    }
}

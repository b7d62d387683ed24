// Stand-in for the realtime database client's View: the query one listened place serves.
package app.query;

import t3.g_2;

public final class ViewEntry {
    public final g_2 spec;

    public ViewEntry(g_2 spec) {
        this.spec = spec;
    }
}

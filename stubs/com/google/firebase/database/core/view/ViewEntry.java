// Stand-in for the realtime database client's View: the query one listened place serves.
package com.google.firebase.database.core.view;

public final class ViewEntry {
    public final QuerySpec spec;

    public ViewEntry(QuerySpec spec) {
        this.spec = spec;
    }
}

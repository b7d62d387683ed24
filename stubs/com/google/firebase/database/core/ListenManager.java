// Stand-in for the realtime database client's SyncTree: the queries listened to, and the handler
// that starts and stops their listens.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;

import java.util.ArrayList;
import java.util.List;

public final class ListenManager {
    public final ListenHandler listenHandler;
    private final List<QuerySpec> listened = new ArrayList<>();

    public ListenManager(ListenHandler listenHandler) {
        this.listenHandler = listenHandler;
    }

    /** The spec a listen is made for: a query that loads the whole place listens without params. */
    public static QuerySpec specFor(QuerySpec spec) {
        if (spec.params.hasLimit() || spec.params.hasStart() || spec.params.hasEnd()) {
            return spec;
        }
        return new QuerySpec(spec.path, new QueryParams());
    }

    public void add(QuerySpec spec) {
        listened.add(spec);
    }

    public void remove(QuerySpec spec) {
        listened.remove(spec);
    }
}

// Stand-in for the realtime database client's SyncTree: the queries listened to, and the handler
// that starts and stops their listens.
package app.repo;

import app.query.ListenSpec;


import java.util.ArrayList;
import java.util.List;

public final class ListenManager {
    public final ListenHandler listenHandler;
    private final List<ListenSpec> listened = new ArrayList<>();

    public ListenManager(ListenHandler listenHandler) {
        this.listenHandler = listenHandler;
    }

    /** The spec a listen is made for: a query that loads the whole place listens without params. */
    public static ListenSpec specFor(ListenSpec spec) {
        if (spec.params.d() || spec.params.e() || spec.params.c()) {
            return spec;
        }
        return new ListenSpec(spec.path, new t3.f_2());
    }

    public void add(ListenSpec spec) {
        listened.add(spec);
    }

    public void remove(ListenSpec spec) {
        listened.remove(spec);
    }
}

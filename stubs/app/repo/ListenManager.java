// Stand-in for the realtime database client's SyncTree: the queries listened to, and the handler
// that starts and stops their listens.
package app.repo;

import t3.g_2;


import java.util.ArrayList;
import java.util.List;

public final class ListenManager {
    public final ListenHandler listenHandler;
    private final List<g_2> listened = new ArrayList<>();

    public ListenManager(ListenHandler listenHandler) {
        this.listenHandler = listenHandler;
    }

    /** The spec a listen is made for: a query that loads the whole place listens without params. */
    public static g_2 specFor(g_2 spec) {
        if (spec.params.d() || spec.params.e() || spec.params.c()) {
            return spec;
        }
        return new g_2(spec.path, new t3.f_2());
    }

    public void add(g_2 spec) {
        listened.add(spec);
    }

    public void remove(g_2 spec) {
        listened.remove(spec);
    }
}

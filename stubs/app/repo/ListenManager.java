// Stand-in for the realtime database client's SyncTree: the handler that starts and stops listens,
// and the spec each listen is made for.
package app.repo;

import t3.g_2;

public final class ListenManager {
    public final ListenHandler listenHandler;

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

    /** Ends the listen of spec: the data is in this process, so no listen is kept to end. */
    public void remove(g_2 spec) {
    }
}

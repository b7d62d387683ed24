// Stand-in for the realtime database client's scheduled listen: the data is in this process, so
// a listen completes at once.
package app.repo;

import t3.g_2;

public final class ListenTask implements Runnable {
    public final ListenHandler handler;
    public final g_2 spec;
    public final CallbackHandle onComplete;

    public ListenTask(ListenHandler handler, g_2 spec, CallbackHandle onComplete) {
        this.handler = handler;
        this.spec = spec;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        if (onComplete != null) {
            onComplete.onListenComplete("ok");
        }
    }
}

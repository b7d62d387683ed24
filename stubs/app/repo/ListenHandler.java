// Stand-in for the realtime database client's ListenProvider: starts and stops listens.
package app.repo;

import t3.g_2;

public interface ListenHandler {
    void listen(g_2 spec, ListenTag tag, CallbackHandle hashFunction, CallbackHandle onComplete);

    void unlisten(g_2 spec);
}

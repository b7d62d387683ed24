// Stand-in for the realtime database client's ListenProvider: starts and stops listens.
package app.repo;

import app.query.ListenSpec;

public interface ListenHandler {
    void listen(ListenSpec spec, ListenTag tag, CallbackHandle hashFunction, CallbackHandle onComplete);

    void unlisten(ListenSpec spec);
}

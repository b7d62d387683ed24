// Stand-in for the realtime database client's ListenProvider: starts and stops listens.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

public interface ListenHandler {
    void listen(QuerySpec spec, ListenTag tag, CallbackHandle hashFunction, CallbackHandle onComplete);

    void unlisten(QuerySpec spec);
}

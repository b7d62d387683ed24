// Stand-in for the realtime database client's listen completion: told the status of a listen.
package com.google.firebase.database.core;

public interface CallbackHandle {
    void onListenComplete(String status);
}

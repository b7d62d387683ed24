// Stand-in for the realtime database client's listen completion: told the status of a listen.
package app.repo;

public interface CallbackHandle {
    void onListenComplete(String status);
}

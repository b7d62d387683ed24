// Stand-in for a completion callback of a connection: told when it is connected and when the work
// is complete.
package app.sync;

public interface ReadyCallback {
    void complete();

    void onConnected(int connectionId);
}

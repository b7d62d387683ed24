// Stand-in for Firebase's deferred handler: told once a provider becomes available.
package inject;

public interface ResultCallback {
    void onAvailable(ResultHolder holder);
}

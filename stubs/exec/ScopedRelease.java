// Stand-in for Firebase Cloud Messaging's hold (a wake lock or service binding) released when the
// work it covers ends.
package exec;

public interface ScopedRelease {
    void release();
}

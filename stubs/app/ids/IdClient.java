// Stand-in for Play services' app set ID client that retries through its fallback source.
package app.ids;

public final class IdClient {
    public final IdSource fallback;

    public IdClient(IdSource fallback) {
        this.fallback = fallback;
    }
}

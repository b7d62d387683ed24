// Stand-in for Play services' app set ID client that retries through a fallback source.
package app.ids;

public final class IdClient {
    public final IdSource primary;
    public final IdSource fallback;

    public IdClient(IdSource primary, IdSource fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }
}

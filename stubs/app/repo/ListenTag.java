// Stand-in for the realtime database client's Tag: the number a listen for a filtered query is
// known by.
package app.repo;

public final class ListenTag {
    public final long tagNumber;

    public ListenTag(long tagNumber) {
        this.tagNumber = tagNumber;
    }
}

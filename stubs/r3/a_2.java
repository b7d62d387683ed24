// Stand-in for a Firebase Realtime Database internal class kept under its shrunk name (r3.a_2): the
// clock the database reads server timestamps from; d() is the current time in milliseconds.
package r3;

public class a_2 {
    public long d() {
        return System.currentTimeMillis();
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (d2.a_2): a clock the
// ad factory Il hands on: a() is the current time in milliseconds.
package d2;

public final class a_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (d2.a_2): a clock the
// ad factory Il hands on (nothing here reads it).
package d2;

public final class a_2 {
}

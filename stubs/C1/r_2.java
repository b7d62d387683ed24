// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (C1.r_2): the
// client-side registry whose c is the flag store; a(flag) answers the flag's value (its default,
// as no server sends flags here).
package C1;

import com.google.android.gms.internal.ads.H7;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Flags c = new Flags();

    private r_2() {
    }

    public static final class Flags {
        public Object a(H7 flag) {
            return flag.s();
        }
    }
}

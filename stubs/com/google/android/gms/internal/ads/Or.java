// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Or): a wrapper of
// a component with a kind.
package com.google.android.gms.internal.ads;

public final class Or {
    public final Cl a;
    public final int b;

    public Or(Cl a, int b) {
        this.a = a;
        this.b = b;
    }
}

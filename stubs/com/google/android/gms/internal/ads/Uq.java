// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Uq): a wrapper
// built around the clock d2.a_2.
package com.google.android.gms.internal.ads;

public final class Uq {
    public final d2.a_2 a;

    public Uq(d2.a_2 a) {
        this.a = a;
    }
}

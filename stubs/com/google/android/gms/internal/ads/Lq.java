// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Lq): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class Lq {
    public final rr a;

    public Lq(rr a) {
        this.a = a;
    }
}

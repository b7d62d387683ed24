// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (kq): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class kq {
    public final rr a;

    public kq(rr a) {
        this.a = a;
    }
}

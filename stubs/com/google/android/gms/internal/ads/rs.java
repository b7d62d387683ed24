// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (rs): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class rs {
    public final ts a;

    public rs(ts a) {
        this.a = a;
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Xr): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class Xr {
    public final Yr a;

    public Xr(Yr a) {
        this.a = a;
    }
}

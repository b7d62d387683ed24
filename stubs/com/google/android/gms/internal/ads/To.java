// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (To): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class To {
    public final Cl a;

    public To(Cl a) {
        this.a = a;
    }
}

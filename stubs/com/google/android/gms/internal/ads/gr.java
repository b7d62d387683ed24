// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (gr): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class gr {
    public final W4 a;

    public gr(W4 a) {
        this.a = a;
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (cp): a value
// source of a kind: its input and its kind.
package com.google.android.gms.internal.ads;

public final class cp {
    public final Object a;
    public final int b;

    public cp(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}

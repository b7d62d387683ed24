// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (H7): one SDK
// flag with its default value; the flag store (C1.r_2) answers its value.
package com.google.android.gms.internal.ads;

public final class H7 {
    public final Object b;

    public H7(Object defaultValue) {
        this.b = defaultValue;
    }

    /** The flag's default value. */
    public Object s() {
        return b;
    }
}

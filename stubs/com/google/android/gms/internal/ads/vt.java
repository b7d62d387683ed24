// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (vt): the check
// that a provided value is not null.
package com.google.android.gms.internal.ads;

public final class vt {
    private vt() {
    }

    public static void F(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}

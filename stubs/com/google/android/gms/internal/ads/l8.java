// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (l8): a group of
// SDK switches read before the flag table; d turns on the background app open load path.
package com.google.android.gms.internal.ads;

public final class l8 {
    public static final H7 d = new H7(Boolean.FALSE);

    private l8() {
    }
}

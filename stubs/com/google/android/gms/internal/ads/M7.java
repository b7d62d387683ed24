// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (M7): the table of
// SDK flags the app reads, and the flag start-up a(context) called before an ad load. With no
// server here, every flag keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    /** Load app open ads on a background executor. */
    public static final H7 Aa = new H7(Boolean.FALSE);
    /** Delete the offline upload database when storage is cleared. */
    public static final H7 Q5 = new H7(Boolean.FALSE);
    /** Periodic signal collection on, and its interval in milliseconds. */
    public static final H7 W3 = new H7(Boolean.FALSE);
    public static final H7 X3 = new H7(60000);
    /** Interval of the scheduled signal dispatch, in milliseconds. */
    public static final H7 Fb = new H7(30000);

    private M7() {
    }

    /** The flag start-up: no server sends flags here, so there is nothing to load. */
    public static void a(Context ctx) {
    }
}

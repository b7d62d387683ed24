// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (M7): the table of
// SDK flags the app reads, and the flag start-up a(context) that loads before an ad load. With no
// server here, every flag keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class M7 {
    /** Load app open ads on a background executor. */
    public static final H7 Aa = new H7("gads:app_open_ad_background_load:enabled", Boolean.FALSE);
    /** Delete the offline upload database when storage is cleared. */
    public static final H7 Q5 = new H7("gads:delete_offline_database:enabled", Boolean.FALSE);
    /** Periodic signal collection on, and its interval in milliseconds. */
    public static final H7 W3 = new H7("gads:periodic_signals:enabled", Boolean.FALSE);
    public static final H7 X3 = new H7("gads:periodic_signals:interval_ms", 60000);
    /** Interval of the scheduled signal dispatch, in milliseconds. */
    public static final H7 Fb = new H7("gads:signal_dispatch:interval_ms", 30000);

    private static volatile Context context;

    private M7() {
    }

    /** Loads the flags for this app (once). */
    public static void a(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext();
        }
    }
}

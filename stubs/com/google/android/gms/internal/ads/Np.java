// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Np): a dispatch
// repeated at an interval (milliseconds) on a scheduled executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class Np {
    public final Dp a;
    public final long b;
    public final ScheduledExecutorService c;

    public Np(Dp a, long b, ScheduledExecutorService c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

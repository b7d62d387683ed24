// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (gp): a signal
// source: the executor it runs on, its kind and its input.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class gp {
    public final Executor a;
    public final int b;
    public final Object c;

    public gp(Executor a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

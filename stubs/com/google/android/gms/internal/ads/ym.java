// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ym): a
// context-bound source: the context, the executor it runs on and its kind.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ym {
    public final Context a;
    public final Executor b;
    public final int c;

    public ym(Context a, Executor b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Dp): a dispatch
// of a kind run on its executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Dp {
    public final Executor a;
    public final int b;

    public Dp(Executor a, int b) {
        this.a = a;
        this.b = b;
    }
}

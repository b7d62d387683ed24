// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (gj): a listener
// bound to the executor its events are delivered on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class gj {
    public final Object a;
    public final Executor b;

    public gj(Object a, Executor b) {
        this.a = a;
        this.b = b;
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ij): set helpers:
// h(listener, executor) is the one-element set of that listener bound to that executor.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ij {
    private ij() {
    }

    public static Set h(Object listener, Executor executor) {
        return Collections.singleton(new gj(listener, executor));
    }
}

// Stand-in for Google Play services' com.google.android.gms.common.internal.Preconditions (the
// checks the ad SDK makes): checkMainThread fails off the main thread.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }
}

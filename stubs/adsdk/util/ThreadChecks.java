// Stand-in for the Google Mobile Ads SDK's thread checks (adsdk.util.ThreadChecks): a call made off
// the main thread fails with the given message.
package adsdk.util;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (G1.i): the SDK's
// client log; e logs an error, k a warning.
package G1;

import android.util.Log;

public final class i {
    private i() {
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

package F1;

import android.os.Build;

/**
 * p opens a notification channel set-up: channels exist only from API 26, so it fails below that.
 */
public final class G_2 {
    private G_2() {
    }

    public static void p() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
    }
}

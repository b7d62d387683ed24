package O0;

import android.util.Log;

/**
 * The work scheduler's logger: c() gives the one logger; f logs a warning under a tag.
 */
public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    private n_2() {
    }

    public static n_2 c() {
        return INSTANCE;
    }

    public void f(String tag, String message, Throwable... throwables) {
        if (throwables.length > 0) {
            Log.w(tag, message, throwables[0]);
        } else {
            Log.w(tag, message);
        }
    }
}

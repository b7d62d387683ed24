package app.logging;

import android.util.Log;

/**
 * Debug logging for the constraint trackers, under tags that share one prefix.
 */
public final class Logger {
    private static final String PREFIX = "WM-";
    // Android log tags longer than 23 characters are refused on older releases.
    private static final int MAX_TAG_LENGTH = 23;
    private static final Logger INSTANCE = new Logger();

    public static String createTag(String name) {
        String tag = PREFIX + name;
        return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        if (throwables != null && throwables.length > 0) {
            Log.d(tag, message, throwables[0]);
        } else {
            Log.d(tag, message);
        }
    }
}

package progress;

import android.content.Context;

/**
 * The "prayer finished" flag as the audio screens' browser callbacks read it: the one key
 * app.prefs.PlaybackPrefs keeps.
 */
public final class PlaybackPrefs {
    private PlaybackPrefs() {
    }

    public static boolean isPrayerFinished(Context context) {
        return app.prefs.PlaybackPrefs.isPrayerFinished(context);
    }
}

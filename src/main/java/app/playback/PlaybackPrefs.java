package app.playback;

import android.content.Context;

/** The ad-free flag as the main screen reads it: the one key app.prefs.PlaybackPrefs keeps. */
public final class PlaybackPrefs {
    private PlaybackPrefs() {
    }

    public static boolean isAdFree(Context context) {
        return app.prefs.PlaybackPrefs.isAdFree(context);
    }
}

package state;

import android.content.Context;

import app.prefs.PlaybackPrefs;

/**
 * The "prayer finished" flag as the all-four screen resets it: the one key app.prefs.PlaybackPrefs
 * keeps.
 */
public final class AppState {
    private AppState() {
    }

    public static void setFlag(Context context, Boolean finished) {
        PlaybackPrefs.setPlaybackFinished(context, finished);
    }
}

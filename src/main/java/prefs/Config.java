package prefs;

import android.content.Context;

import app.prefs.PlaybackPrefs;

/**
 * The premium (ad-free) flag as the purchase screen reads and writes it: the one key
 * app.prefs.PlaybackPrefs keeps.
 */
public final class Config {
    private Config() {
    }

    public static boolean isPremium(Context context) {
        return PlaybackPrefs.isAdFree(context);
    }

    public static void setPremium(Context context, boolean premium) {
        PlaybackPrefs.setAdFree(context, premium);
    }
}

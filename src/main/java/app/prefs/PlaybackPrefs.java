package app.prefs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The current mystery set (1 joyful, 2 sorrowful, 3 glorious, 4 luminous, 5 all four), the
 * "prayer finished" and ad-free flags, and the menu and settings options that open outside pages.
 */
public final class PlaybackPrefs {
    private static final String FINISHED = "prayerFinished";
    private static final String AD_FREE = "adFree";

    public static int playbackMode;
    /** While set, the app-open ad is not shown. */
    public static boolean suppressAds;

    private PlaybackPrefs() {
    }

    public static void setPlaybackFinished(Context context, boolean finished) {
        PreferenceStore.getPreferences(context).edit().putBoolean(FINISHED, finished).apply();
    }

    public static boolean isPrayerFinished(Context context) {
        return PreferenceStore.getPreferences(context).getBoolean(FINISHED, false);
    }

    public static boolean isAdFree(Context context) {
        return PreferenceStore.getPreferences(context).getBoolean(AD_FREE, false);
    }

    public static void setAdFree(Context context, boolean adFree) {
        PreferenceStore.getPreferences(context).edit().putBoolean(AD_FREE, adFree).apply();
    }

    /** Opens the app's own store page, to rate it. */
    public static void openMenuOption(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Opens the terms page. */
    public static void openSettingsOption(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/terms.html")));
        } catch (ActivityNotFoundException e) {
            // No app can open the link; ignore.
        }
    }

    /** Writes to the developer by mail. */
    public static void openLastSettingsOption(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@policy.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.telvebex.rosaryhelper.R.string.app_name));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail app; ignore.
        }
    }
}

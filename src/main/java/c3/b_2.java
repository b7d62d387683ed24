package c3;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceStore;

/**
 * t gives the app's preferences file, the one PreferenceStore opens ("fontSize", "hour",
 * "minute", "doRemind", the day keys).
 */
public final class b_2 {
    private b_2() {
    }

    public static SharedPreferences t(Context context) {
        return PreferenceStore.getPreferences(context);
    }
}

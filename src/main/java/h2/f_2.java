package h2;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import app.prefs.PlaybackPrefs;

import java.io.File;
import java.io.InputStream;

/**
 * Helpers gathered in one class: C tells whether the user is ad-free (the one key PlaybackPrefs
 * reads); E gives a temporary file for a font, j and i copy a stream or a resource into it.
 */
public class f_2 {
    public static boolean C(Context context) {
        return PlaybackPrefs.isAdFree(context);
    }

    public static File E(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    public static boolean j(File file, InputStream stream) {
        return TypefaceCompatUtil.copyToFile(file, stream);
    }

    public static boolean i(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }
}

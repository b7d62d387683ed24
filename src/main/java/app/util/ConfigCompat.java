/*
 * Static wrappers that set a Configuration's color mode and turn on unbuffered I/O detection in a
 * StrictMode thread policy builder.
 */
package app.util;

import android.content.res.Configuration;
import android.os.StrictMode;

public abstract class ConfigCompat {
    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}

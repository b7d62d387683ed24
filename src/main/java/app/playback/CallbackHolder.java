package app.playback;

import android.os.Binder;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * Picks the callback implementation by API level: 26 and up gets j_2, older versions get i. Each
 * holder creates its own Binder.
 */
public final class CallbackHolder {
    public final android.support.v4.media.i callbackImpl;
    public final Binder binder;
    public final SessionConnector host;
    public WeakReference callbackRef;

    public CallbackHolder(SessionConnector host) {
        this.host = host;
        binder = new Binder();
        if (Build.VERSION.SDK_INT >= 26) {
            callbackImpl = new android.support.v4.media.j_2(this);
        } else {
            callbackImpl = new android.support.v4.media.i(this);
        }
    }
}

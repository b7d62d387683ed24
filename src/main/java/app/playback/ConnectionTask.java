package app.playback;

import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.q_2;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Connection step run through o(). It builds a controller from the browser's session token, pushes
 * the current metadata and state to the callback, hands the controller over, then subscribes to
 * the browser root.
 */
public final class ConnectionTask extends android.support.v4.media.d_2 {
    public final SessionConnector connector;

    public ConnectionTask(SessionConnector connector) {
        super(0);
        this.connector = connector;
    }

    @Override
    public void o() {
        SessionConnector connector = this.connector;
        try {
            q_2 mcc = null;
            if (connector.browser != null) {
                android.support.v4.media.e_2 browserImpl = connector.browser.a;
                // The compat session token is created once and cached on the browser
                if (browserImpl.i == null) {
                    MediaSession.Token sessionToken = browserImpl.b.getSessionToken();
                    browserImpl.i = sessionToken != null ? new MediaSessionCompat$Token(sessionToken, null) : null;
                }
                if (browserImpl.i != null) {
                    mcc = new q_2(connector.context, browserImpl.i);
                }
            }
            // Assigned even when null, so a controller left over from an earlier connection is
            // dropped.
            connector.mediaController = mcc;
            if (mcc != null) {
                mcc.e(connector.controllerCallback);
            }
            q_2 current = connector.mediaController;
            if (current != null) {
                MediaMetadata metadata = current.a.a.getMetadata();
                MediaMetadataCompat metadataCompat = null;
                if (metadata != null) {
                    // Convert the framework metadata by round-tripping it through a parcel
                    Parcel parcel = Parcel.obtain();
                    metadata.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    metadataCompat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    metadataCompat.m = metadata;
                }
                if (metadataCompat != null) {
                    connector.controllerCallback.onMetadataChanged(metadataCompat);
                }
            }
            q_2 stateSource = connector.mediaController;
            // The callback only ever receives a non-null value from b(); a null result sends
            // nothing.
            if ((stateSource != null ? stateSource.b() : null) != null) {
                q_2 stateController = connector.mediaController;
                connector.controllerCallback.onPlaybackStateChanged(
                        stateController != null ? stateController.b() : null);
            }
            if (connector.mediaController != null) {
                connector.onControllerReady(connector.mediaController);
            }
        } catch (Exception e) {
            StringWriter stackTrace = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stackTrace);
            e.printStackTrace(printWriter);
            printWriter.flush();
            Log.e(SessionConnector.TAG, String.format("onConnected: Problem: %s",
                    stackTrace.toString()));
        }

        // The subscription sits outside the try. An empty root or a missing callbackHolder throws
        // IllegalArgumentException out of o(), and a null root skips subscribing.
        if (connector.browser != null) {
            String root = connector.browser.a.b.getRoot();
            if (root != null && connector.browser != null) {
                if (TextUtils.isEmpty(root)) {
                    throw new IllegalArgumentException("parentId is empty");
                }
                final CallbackHolder callback = connector.callbackHolder;
                if (callback == null) {
                    throw new IllegalArgumentException("callback is null");
                }

                connector.browser.a.a(root, callback);
            }
        }
    }
}

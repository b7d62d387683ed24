package app.playback;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Runs once connected. It builds a controller from the browser's session token, pushes
 * the current metadata and state to the callback, hands the controller over, then subscribes to
 * the browser root.
 */
public final class ConnectionTask extends MediaBrowserCompat.ConnectionCallback {
    public final SessionConnector connector;

    public ConnectionTask(SessionConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onConnected() {
        SessionConnector connector = this.connector;
        try {
            MediaControllerCompat mcc = null;
            if (connector.browser != null) {
                MediaSessionCompat.Token sessionToken = connector.browser.getSessionToken();
                if (sessionToken != null) {
                    mcc = new MediaControllerCompat(connector.context, sessionToken);
                }
            }
            // Assigned even when null, so a controller left over from an earlier connection is
            // dropped.
            connector.mediaController = mcc;
            if (mcc != null) {
                mcc.registerCallback(connector.controllerCallback);
            }
            MediaControllerCompat current = connector.mediaController;
            if (current != null) {
                MediaMetadataCompat metadataCompat = current.getMetadata();
                if (metadataCompat != null) {
                    connector.controllerCallback.onMetadataChanged(metadataCompat);
                }
            }
            MediaControllerCompat stateSource = connector.mediaController;
            // The callback only ever receives a non-null value from getPlaybackState(); a null
            // result sends nothing.
            if ((stateSource != null ? stateSource.getPlaybackState() : null) != null) {
                MediaControllerCompat stateController = connector.mediaController;
                connector.controllerCallback.onPlaybackStateChanged(
                        stateController != null ? stateController.getPlaybackState() : null);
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
        // IllegalArgumentException out of onConnected(), and a null root skips subscribing.
        if (connector.browser != null) {
            String root = connector.browser.getRoot();
            if (root != null && connector.browser != null) {
                if (TextUtils.isEmpty(root)) {
                    throw new IllegalArgumentException("parentId is empty");
                }
                final CallbackHolder callback = connector.callbackHolder;
                if (callback == null) {
                    throw new IllegalArgumentException("callback is null");
                }

                connector.browser.subscribe(root, callback);
            }
        }
    }
}

package app.playback;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.telvebex.rosaryhelper.audioservice.MusicService;

import java.util.ArrayList;

/**
 * Connects a screen to MusicService through a MediaBrowserCompat: onStart connects, ConnectionTask
 * builds the controller and subscribes, CallbackHolder hands the loaded children back, and every
 * registered controller callback hears the session's metadata and state. Subclasses queue the
 * children and take the controller in onControllerReady.
 */
public class SessionConnector {
    public static final String TAG = "SessionConnector";

    public final Context context;
    public final ConnectionTask connectionCallback;
    public final CallbackHolder callbackHolder;
    public final Relay controllerCallback;
    public final ArrayList<MediaControllerCompat.Callback> callbacks = new ArrayList<>();
    public android.support.v4.media.MediaBrowserCompat browser;
    public MediaControllerCompat mediaController;

    public SessionConnector(Context context) {
        this.context = context;
        this.connectionCallback = new ConnectionTask(this);
        this.callbackHolder = new CallbackHolder(this);
        this.controllerCallback = new Relay();
    }

    public void onStart() {
        if (browser == null) {
            browser = new android.support.v4.media.MediaBrowserCompat(context,
                    new ComponentName(context, MusicService.class), connectionCallback, null);
            browser.connect();
        }
    }

    public void onStop() {
        if (mediaController != null) {
            mediaController.unregisterCallback(controllerCallback);
            mediaController = null;
        }
        if (browser != null && browser.isConnected()) {
            browser.disconnect();
        }
        browser = null;
        // The screen shows nothing of a session it no longer follows.
        for (MediaControllerCompat.Callback callback : callbacks) {
            callback.onPlaybackStateChanged(null);
        }
    }

    public void registerCallback(MediaControllerCompat.Callback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
        // A late callback catches up with what the session already shows.
        if (mediaController != null) {
            MediaMetadataCompat metadata = mediaController.getMetadata();
            if (metadata != null) {
                callback.onMetadataChanged(metadata);
            }
            PlaybackStateCompat state = mediaController.getPlaybackState();
            if (state != null) {
                callback.onPlaybackStateChanged(state);
            }
        }
    }

    public MediaControllerCompat getMediaController() {
        if (mediaController == null) {
            throw new IllegalStateException("MediaController is null!");
        }
        return mediaController;
    }

    public MediaControllerCompat.TransportControls getTransportControls() {
        return getMediaController().getTransportControls();
    }

    /** Called once the controller exists; subclasses attach it to their views. */
    public void onControllerReady(MediaControllerCompat mediaController) {
    }

    /** Called with the browser root's children; subclasses queue them. */
    public void onChildrenLoaded(String parentId, ArrayList children) {
    }

    /** Passes the session's changes on to every registered callback. */
    public final class Relay extends MediaControllerCompat.Callback {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            for (MediaControllerCompat.Callback callback : callbacks) {
                callback.onMetadataChanged(metadata);
            }
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            for (MediaControllerCompat.Callback callback : callbacks) {
                callback.onPlaybackStateChanged(state);
            }
        }

        @Override
        public void onSessionDestroyed() {
            for (MediaControllerCompat.Callback callback : callbacks) {
                callback.onPlaybackStateChanged(null);
            }
        }
    }
}

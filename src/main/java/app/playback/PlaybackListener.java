/*
 * MediaPlayerAdapter.setState calls onPlaybackStateChange, which first pushes the state onto the
 * session and then adjusts the service's foreground status and notification. It depends on the
 * service's session, notification manager and player adapter. It reads and writes service.started
 * so the service is started only once per playing run and can start again after a stop.
 */
package app.playback;

import android.app.Notification;
import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.content.ContextCompat;

import com.telvebex.rosaryhelper.audioservice.MusicService;

/**
 * Carries the player's states to the service: the session shows each state, playing keeps the
 * service started in the foreground with the media notification, pausing leaves the notification
 * up, and stopping takes it down and lets the service go.
 */
public final class PlaybackListener {
    public final MusicService service;

    public PlaybackListener(MusicService service) {
        this.service = service;
    }

    public void onPlaybackStateChange(PlaybackStateCompat state) {
        MediaSessionCompat session = service.mediaSessionCompat;
        if (session != null) {
            session.setPlaybackState(state);
        }
        // Other states, such as buffering, only update the session.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                moveToStarted(state);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                updateForPause(state);
                break;
            case PlaybackStateCompat.STATE_STOPPED:
                moveOutOfStarted();
                break;
        }
    }

    private Notification buildNotification(PlaybackStateCompat state) {
        MediaNotificationManager notifications = service.mediaNotificationManager;
        MediaPlayerAdapter adapter = service.playerAdapter;
        MediaSessionCompat session = service.mediaSessionCompat;
        // Without metadata or any of these parts no notification can be built, and playing then
        // neither starts the service nor enters the foreground.
        if (notifications == null || adapter == null || adapter.currentMetadata == null || session == null) {
            return null;
        }
        return notifications.getNotification(adapter.currentMetadata, state, session.getSessionToken());
    }

    private void moveToStarted(PlaybackStateCompat state) {
        Notification notification = buildNotification(state);
        if (notification == null) {
            return;
        }
        // The service is started only on the first play after a stop. From API 26
        // startForegroundService must be followed by startForeground, which the next line always
        // does.
        if (!service.started) {
            ContextCompat.startForegroundService(service, new Intent(service, MusicService.class));
            service.started = true;
        }
        service.startForeground(MediaNotificationManager.NOTIFICATION_ID, notification);
    }

    private void updateForPause(PlaybackStateCompat state) {
        // false leaves the notification showing while letting the service leave the foreground, so
        // the user can swipe it away.
        service.stopForeground(false);
        Notification notification = buildNotification(state);
        if (notification != null) {
            // Reposting under the same id swaps the pause button for play.
            service.mediaNotificationManager.notificationManager.notify(MediaNotificationManager.NOTIFICATION_ID, notification);
        }
    }

    private void moveOutOfStarted() {
        // true removes the notification. Clearing started lets the next play start the service
        // again.
        service.stopForeground(true);
        service.stopSelf();
        service.started = false;
    }
}

/*
 * getNotification turns the session's current metadata and playback state into one notification on
 * a low-importance channel, creating that channel on first use. It reads the service and the
 * notification manager, which must be set before the first call. The actions are set from outside
 * as well, and the state picks between the pause and play actions. A tap on the body reopens the
 * app, while the cancel button and a swipe-away both send a stop to the session through the media
 * button receiver.
 */
package app.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.telvebex.rosaryhelper.R;
import com.telvebex.rosaryhelper.audioservice.MusicService;

/**
 * Builds the media notification: the track's title, subtitle and picture, previous, play or
 * pause (by state) and next, in the media style tied to the session.
 */
public final class MediaNotificationManager {
    /**
     * One fixed id, so each new notification replaces the one before it, both for startForeground
     * and for notify.
     */
    public static final int NOTIFICATION_ID = 412;
    public static final String CHANNEL_ID = "com.telvebex.rosaryhelper.playback";

    public MusicService service;
    public NotificationManager notificationManager;
    public NotificationCompat.Action playAction;
    public NotificationCompat.Action pauseAction;
    public NotificationCompat.Action nextAction;
    public NotificationCompat.Action prevAction;

    public Notification getNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                        MediaSessionCompat.Token token) {
        // Any state other than playing, including buffering or stopped, gets the play button.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        MediaDescriptionCompat description = metadata.getDescription();
        // Channels exist only from API 26. The lookup creates the channel once and leaves it
        // untouched afterwards.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.media_channel_name), NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL_ID);
        // The compact view shows slots 0, 1 and 2, which are the three actions in the order they
        // are added below: previous, play or pause, next. Reordering the addAction calls changes
        // what the collapsed notification shows.
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2)
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                                PlaybackStateCompat.ACTION_STOP)))
                .setColor(0xFF795548)
                .setSmallIcon(R.drawable.solmelia)
                .setContentIntent(contentIntent())
                .setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setLargeIcon(description.getIconBitmap())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service,
                        PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(prevAction)
                .addAction(playing ? pauseAction : playAction)
                .addAction(nextAction);
        return builder.build();
    }

    /** Opening the notification brings the app back to the front. */
    private PendingIntent contentIntent() {
        // The package may have no launch intent, so an empty intent stands in and the
        // PendingIntent can still be built.
        Intent intent = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        // SINGLE_TOP reuses the activity already on top instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 501 with CANCEL_CURRENT replaces any earlier intent under that code;
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        return PendingIntent.getActivity(service, 501, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

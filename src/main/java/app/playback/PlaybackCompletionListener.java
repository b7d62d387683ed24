/*
 * Advances playback when a player finishes. It asks the service's media session controller to skip
 * to the next item, then sets the adapter state to 2. The state is set whether or not a session or
 * controller existed.
 */
package app.playback;

import android.media.MediaPlayer;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.telvebex.rosaryhelper.audioservice.MusicService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerAdapter playback;

    public PlaybackCompletionListener(MediaPlayerAdapter playback) {
        this.playback = playback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MediaPlayerAdapter playback = this.playback;
        // The service must be a MusicService; any other type throws ClassCastException here.
        MediaSessionCompat session = ((MusicService) playback.serviceHolder.service).mediaSessionCompat;
        if (session != null) {
            MediaControllerCompat mediaController = session.getController();
            if (mediaController != null) {
                mediaController.getTransportControls().skipToNext();
            }
        }

        playback.setState(2);
    }
}

package app.playback;

import android.media.MediaPlayer;
import android.support.v4.media.session.C_2;
import android.support.v4.media.session.q_2;

import com.telvebex.rosaryhelper.audioservice.MusicService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerAdapter playback;

    public PlaybackCompletionListener(MediaPlayerAdapter playback) {
        this.playback = playback;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        MediaPlayerAdapter playback = this.playback;
        C_2 session = ((MusicService) playback.serviceHolder.service).mediaSessionCompat;
        if (session != null) {
            q_2 mediaController = (q_2) session.n;
            if (mediaController != null) {
                mediaController.d().c();
            }
        }

        playback.setState(2);
    }
}

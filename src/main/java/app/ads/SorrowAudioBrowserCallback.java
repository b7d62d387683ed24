/*
 * Connects the sorrow audio screen to the media session. When the browsed children arrive, it
 * queues them on the controller the first time and starts playback. Once a controller is ready, it
 * binds the screen's seek bar to it. The activity's queueLoaded flag records that a queue was
 * built, so a later null queue with the prayer marked finished opens the completion screen instead
 * of queueing again.
 */
package app.ads;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import app.playback.SessionConnector;
import app.prefs.PlaybackPrefs;

import com.telvebex.rosaryhelper.PrayerCompletionActivity;
import com.telvebex.rosaryhelper.SorrowAudioActivity;
import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

import java.util.ArrayList;

public final class SorrowAudioBrowserCallback extends SessionConnector {

    public final SorrowAudioActivity activity;

    /**
     * The first activity is kept for the callbacks here, and the second is passed to
     * SessionConnector.
     */
    public SorrowAudioBrowserCallback(SorrowAudioActivity activity, SorrowAudioActivity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public final void onChildrenLoaded(String parentId, ArrayList children) {
        SorrowAudioActivity activity = this.activity;
        super.onChildrenLoaded(parentId, children);
        try {
            MediaControllerCompat mediaController = getMediaController();
            if (mediaController.getQueue() == null) {
                if (activity.queueLoaded && PlaybackPrefs.isPrayerFinished(activity)) {
                    activity.startActivity(new Intent(activity, PrayerCompletionActivity.class));
                    activity.finish();
                } else {
                    activity.queueLoaded = true;
                    Log.d("=======", "=========>>onChildrenLoadedQueue up all media items for this simple sample");
                    for (Object mediaItem : children) {
                        mediaController.addQueueItem(((MediaBrowserCompat.MediaItem) mediaItem).getDescription());
                    }
                }
            }
            // play is requested on each call whatever branch ran; any exception in this block is
            // only printed.
            mediaController.getTransportControls().play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onControllerReady(MediaControllerCompat mediaController) {
        MediaSeekBar mediaSeekBar = activity.seekBar;
        mediaSeekBar.setMediaController(mediaController);
    }
}

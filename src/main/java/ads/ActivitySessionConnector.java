/*
 * Drives playback for the all-four screen each time its media browser delivers children. Each load
 * first runs the base connector's handling, then reads the session queue, and only an absent queue
 * is filled, in the order the children arrive. The activity's isActive flag records that a fill
 * has happened, which lets a later load tell a finished prayer from a fresh start. A load that
 * gets through without throwing ends by asking the transport controls to play.
 */
package ads;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import app.playback.SessionConnector;
import app.prefs.PlaybackPrefs;

import com.telvebex.rosaryhelper.AllMysteriesActivity;
import com.telvebex.rosaryhelper.PrayerCompletionActivity;

import java.util.ArrayList;

/**
 * Connects the "all four" screen to its media session. It queues the loaded children once, then
 * resumes playback; a finished prayer found on a later empty-queue load opens the completion
 * screen instead.
 */
public final class ActivitySessionConnector extends SessionConnector {

    public final AllMysteriesActivity activity;

    public ActivitySessionConnector(AllMysteriesActivity activity, AllMysteriesActivity activityReference) {
        super(activityReference);
        this.activity = activity;
    }

    @Override
    public final void onChildrenLoaded(String parentId, ArrayList children) {
        super.onChildrenLoaded(parentId, children);
        try {
            final MediaControllerCompat mediaController = getMediaController();
            if (mediaController.getQueue() == null) {
                // Reached only on a load after a fill (isActive already true) with no queue while
                // the saved prefs mark the prayer finished; the screen hands over to the
                // completion screen instead of queueing again.
                if (activity.isActive && PlaybackPrefs.isPrayerFinished(activity)) {
                    activity.startActivity(new Intent(activity, PrayerCompletionActivity.class));
                    activity.finish();
                } else {
                    activity.isActive = true;
                    Log.d("=======", "=========>>onChildrenLoaded queue up all four sets");
                    for (final Object mediaItem : children) {
                        mediaController.addQueueItem(((MediaBrowserCompat.MediaItem) mediaItem).getDescription());
                    }
                }
            }
            mediaController.getTransportControls().play();
        } catch (Exception ex) {
            // Any failure, such as a null controller or a child that is not a MediaItem, is only
            // printed, so nothing is queued or played past that point.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onControllerReady(MediaControllerCompat mediaController) {
        // The seek bar gets the controller only if the screen has already created it.
        if (activity.seekBar != null) activity.seekBar.setMediaController(mediaController);
    }
}

/*
 * Links the joyful-mysteries audio screen to a media session. Once the browser delivers its
 * children, the controller's queue is filled and playback starts. If items were already queued
 * here and the prayer is recorded as finished, the completion screen replaces this one instead.
 * When the controller becomes ready it goes to the activity's seek bar. The second constructor
 * argument goes to SessionConnector; the first supplies the mediaQueued flag and the seek bar.
 */
package app.ads;

import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import app.playback.SessionConnector;
import com.telvebex.rosaryhelper.JoyAudioActivity;
import com.telvebex.rosaryhelper.PrayerCompletionActivity;
import progress.PlaybackPrefs;

import java.util.ArrayList;

public final class JoyBrowserCallback extends SessionConnector {

    public final JoyAudioActivity activity;

    public JoyBrowserCallback(JoyAudioActivity activity, JoyAudioActivity activityReference) {
        super(activityReference);
        this.activity=activity;
    }


    @Override
    public final void onChildrenLoaded(String parentId, ArrayList children) {
        super.onChildrenLoaded(parentId, children);

        try {
            final MediaControllerCompat mediaController=getMediaController();
            // Queue up all media items unless they were queued before.
            if(mediaController.getQueue()==null) {
                // A null queue while mediaQueued is already true, together with a finished prayer,
                // leads to the completion screen rather than a second queuing of the items.
                if(activity.mediaQueued && PlaybackPrefs.isPrayerFinished(activity)) {
                    Intent intent = new Intent(activity, PrayerCompletionActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
                else {
                    activity.mediaQueued = true;
                    Log.d("=======", "=========>>onChildrenLoadedQueue up all media items for this simple sample");

                    // Each child is cast to MediaBrowserCompat.MediaItem; a different element
                    // throws, is printed below, and play is skipped.
                    for (final Object mediaItem : children) {
                        mediaController.addQueueItem(((MediaBrowserCompat.MediaItem) mediaItem).getDescription());
                    }
                }
            }
            mediaController.getTransportControls().play();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public final void onControllerReady(MediaControllerCompat mediaController){
        // Without a seek bar the controller is simply not attached to one.
        if(activity.seekBar != null) activity.seekBar.setMediaController(mediaController);
    }

}

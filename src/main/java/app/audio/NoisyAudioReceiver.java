package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.constraints.BroadcastReceiverConstraintTracker;
import app.playback.MediaPlayerAdapter;

/**
 * A broadcast receiver whose kind picks its owner: 0 a MediaPlayerAdapter, paused when the audio
 * is about to become noisy (headphones pulled); 3 a BroadcastReceiverConstraintTracker, handed
 * every intent it receives.
 */
public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public NoisyAudioReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 3:
                if (intent != null) {
                    ((BroadcastReceiverConstraintTracker) owner).onBroadcastReceived(intent);
                }
                break;
            default:
                MediaPlayerAdapter adapter = (MediaPlayerAdapter) owner;
                if (intent != null && AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())
                        && adapter.isPlaying()) {
                    adapter.pause();
                }
                break;
        }
    }
}

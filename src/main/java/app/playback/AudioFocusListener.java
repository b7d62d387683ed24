/*
 * Applies Android audio focus changes to one shared MediaPlayerAdapter, reading and writing its
 * fields directly. A transient loss pauses and sets resumeOnFocusGain, and the next gain reads
 * that flag to decide whether to call play. A ducking loss lowers the volume, which a gain
 * restores only while playing. A permanent loss tears the player down with the same steps as
 * MediaSessionCallback.onStop.
 */
package app.playback;

import app.audio.NoisyAudioReceiver;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Public so the adapter can reach back through focusListener.controller; every case below
     * changes this object's fields and keeps no state here.
     */
    public final MediaPlayerAdapter controller;

    public AudioFocusListener(MediaPlayerAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resume playback if it was paused due to loss of focus
                if (controller.resumeOnFocusGain && !controller.isPlaying()) {
                    controller.play();
                } else if (controller.isPlaying()) {
                    if (controller.mediaPlayer != null) {
                        controller.mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                }
                // Cleared on every gain, so a flag left by an earlier transient loss cannot
                // trigger a second resume later.
                controller.resumeOnFocusGain = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanently lost focus — stop and release
                controller.audioManager.abandonAudioFocus(this);
                controller.resumeOnFocusGain = false;
                final AudioFocusListener focusListener = controller.focusListener;
                focusListener.controller.audioManager.abandonAudioFocus(focusListener);
                if (controller.noisyReceiverRegistered) {
                    final NoisyAudioReceiver receiver = controller.noisyReceiver;
                    controller.context.unregisterReceiver(receiver);
                    controller.noisyReceiverRegistered = false;
                }
                controller.setState(1);
                final MediaPlayer mediaPlayer = controller.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    // Nulling the field is what the null checks in the gain and duck branches rely
                    // on after a permanent loss.
                    controller.mediaPlayer = null;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Temporary loss — pause and remember to resume
                if (controller.isPlaying()) {
                    // Set only when audio was playing, so a transient loss while paused does not
                    // make the next gain start playback.
                    controller.resumeOnFocusGain = true;
                    controller.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Can keep playing at low volume
                if (controller.mediaPlayer != null) {
                    // Drops both channels to 20 percent; the gain branch puts them back to 1.0
                    // only if playback is still running.
                    controller.mediaPlayer.setVolume(0.2f, 0.2f);
                }
                break;
        }
    }
}

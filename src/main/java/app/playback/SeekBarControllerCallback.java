package app.playback;

import android.animation.ValueAnimator;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.animation.LinearInterpolator;

import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

/**
 * Moves a MediaSeekBar with the session: the track's duration sets the bar's length, each state
 * puts the thumb at the reported position, and while playing an animator runs the thumb on to the
 * end at the playback speed. A drag in progress stops the animator.
 */
public final class SeekBarControllerCallback extends MediaControllerCompat.Callback
        implements ValueAnimator.AnimatorUpdateListener {
    public final MediaSeekBar seekBar;

    public SeekBarControllerCallback(MediaSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (seekBar.progressAnimator != null) {
            seekBar.progressAnimator.cancel();
            seekBar.progressAnimator = null;
        }
        int progress = state != null ? (int) state.getPosition() : 0;
        seekBar.setProgress(progress);
        if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            float speed = state.getPlaybackSpeed() > 0 ? state.getPlaybackSpeed() : 1f;
            int timeToEnd = (int) ((seekBar.getMax() - progress) / speed);
            if (timeToEnd > 0) {
                ValueAnimator animator = ValueAnimator.ofInt(progress, seekBar.getMax()).setDuration(timeToEnd);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(this);
                seekBar.progressAnimator = animator;
                animator.start();
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        int max = metadata != null ? (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) : 0;
        seekBar.setProgress(0);
        seekBar.setMax(max);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (seekBar.seeking) {
            animation.cancel();
            return;
        }
        seekBar.setProgress((Integer) animation.getAnimatedValue());
    }
}

/*
 * Serves two kinds of seek bar through one listener, with mode choosing the role. Mode 0 treats
 * target as a MediaSeekBar that drives the playback position. Any other mode treats it as a
 * SettingsFragment whose font preview follows the bar. For playback, the seeking flag is raised on
 * touch and cleared on release, and the seek is sent only on release. For font size, the size
 * updates on every change and a toast reports it on release. A target of the wrong type for its
 * mode throws ClassCastException.
 */
package app.playback;

import app.solmelia.ui.SettingsFragment;

import android.support.v4.media.session.MediaControllerCompat;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object target;

    public SeekListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                break;
            default:
                SettingsFragment target = (SettingsFragment) this.target;
                if (progress == 0) {
                    target.fontSize = 15;
                } else {
                    // Each step of ten adds one: progress 47 gives 15 + 4 = 19, and progress 1 to
                    // 9 gives 15, as zero does.
                    target.fontSize = 15 + (progress / 10);
                }
                TextView previewText = target.previewText;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled pixels.
                previewText.setTextSize(2, (float) target.fontSize);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                ((MediaSeekBar) target).seeking = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                MediaSeekBar mediaSeekBar = (MediaSeekBar) target;
                // Seek playback to the position the user released the bar at
                if (mediaSeekBar.mediaController != null) {
                    MediaControllerCompat controller = mediaSeekBar.mediaController;
                    MediaControllerCompat.TransportControls transportControls = controller.getTransportControls();
                    long progress = mediaSeekBar.getProgress();
                    // The bar's progress is passed straight through as the seek position, so the
                    // bar's range must use the same unit as the session.
                    transportControls.seekTo(progress);
                }

                mediaSeekBar.seeking = false;
                break;
            default:
                SettingsFragment target = (SettingsFragment) this.target;
                Toast.makeText(target.getActivity(),
                        "Font Size :" + target.fontSize,
                        Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}

package app.ads;

import android.content.DialogInterface;

import app.util.AppUtils;
import app.playback.SessionConnector;
import com.telvebex.rosaryhelper.JoyAudioActivity;

/**
 * A single listener class serves both dialog buttons, and mode selects which one.
 */
public final class JoyDialogClickListener implements DialogInterface.OnClickListener {
    public final JoyAudioActivity activity;
    public final int mode;

    public JoyDialogClickListener(JoyAudioActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        JoyAudioActivity host;
        int defaultIndex;
        switch (this.mode) {
            // Mode 0 calls the transport control first. A failure there is only logged, so the
            // flag and the interstitial still follow.
            case 0:
                host = this.activity;
                defaultIndex = JoyAudioActivity.DEFAULT_INDEX;
                try {
                    SessionConnector connector = host.playbackController;
                    if (connector != null) {
                        connector.getTransportControls().d();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The flag is set before the ad is shown.
                host.isNavigatingAway = true;
                AppUtils.showInterstitialAd(host);
                return;
            // Any other mode only clears the flag and stays on this screen.
            default:
                host = this.activity;
                defaultIndex = JoyAudioActivity.DEFAULT_INDEX;
                host.isNavigatingAway = false;
                return;
        }
    }
}

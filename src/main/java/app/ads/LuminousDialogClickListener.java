/*
 * Handles a dialog button on the luminous-mysteries screen. Mode 0 stops playback, sets
 * isNavigatingAway and shows an interstitial ad. Any other mode clears isNavigatingAway. The
 * button index passed to onClick plays no part.
 */
package app.ads;

import android.content.DialogInterface;

import app.util.AppUtils;
import app.playback.SessionConnector;
import com.telvebex.rosaryhelper.LuminousAudioActivity;

public final class LuminousDialogClickListener implements DialogInterface.OnClickListener {
    public final LuminousAudioActivity activity;
    public final int mode;

    public LuminousDialogClickListener(LuminousAudioActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LuminousAudioActivity host;
        int defaultIndex;
        switch (this.mode) {
            case 0:
                host = this.activity;
                defaultIndex = LuminousAudioActivity.DEFAULT_INDEX;
                try {
                    // The connector may still be null; then only the flag and the ad follow, and
                    // any exception from stop is printed without blocking them.
                    SessionConnector connector = host.playbackController;
                    if (connector != null) {
                        connector.getTransportControls().stop();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                host.isNavigatingAway = true;
                AppUtils.showInterstitialAd(host);
                return;
            default:
                host = this.activity;
                defaultIndex = LuminousAudioActivity.DEFAULT_INDEX;
                // Clearing the flag keeps the host on screen after the dialog is dismissed.
                host.isNavigatingAway = false;
                return;
        }
    }
}

/*
 * Handles a dialog's buttons for the sorrow audio screen, with the choice set by action. Action 0
 * stops playback through the activity's session connector, marks the activity as exiting and shows
 * an interstitial ad. Any other value only clears the exiting flag.
 */
package app.ads;

import android.content.DialogInterface;

import app.playback.SessionConnector;
import app.util.AppUtils;

import com.telvebex.rosaryhelper.SorrowAudioActivity;

public final class SorrowAudioClickListener implements DialogInterface.OnClickListener {
    public final SorrowAudioActivity activity;
    public final int action;

    public SorrowAudioClickListener(SorrowAudioActivity sorrowAudioActivity, int action) {
        this.action = action;
        activity = sorrowAudioActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                int i = SorrowAudioActivity.INITIAL_STATE;
                // Stopping is tried only if a connector exists; a failure is printed and does not
                // stop the rest of this branch from running.
                try {
                    SessionConnector sessionConnector = activity.musicController;
                    if (sessionConnector != null) {
                        sessionConnector.getTransportControls().stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.exiting = true;
                AppUtils.showInterstitialAd(activity);
                break;

            default:
                int j = SorrowAudioActivity.INITIAL_STATE;
                activity.exiting = false;
                break;
        }
    }
}

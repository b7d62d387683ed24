/*
 * Handles a dialog button for the joyful, glorious and all-mysteries screens. Mode 0 stops
 * playback through the host's connector, marks the host as leaving and shows an interstitial ad.
 * Any other mode clears that mark, so the host stays. Two private helpers pick the matching field
 * by the host's runtime type.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.AppUtils;
import app.playback.SessionConnector;
import com.telvebex.rosaryhelper.AllMysteriesActivity;
import com.telvebex.rosaryhelper.GloryAudioActivity;
import com.telvebex.rosaryhelper.JoyAudioActivity;

/**
 * A single listener class serves both dialog buttons, and mode selects which one.
 * It serves the joyful and glorious screens and the "all four" screen, which ask the same
 * question.
 */
public final class JoyDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int mode;

    public JoyDialogClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity host;
        int defaultIndex;
        // The button index which is ignored; the mode fixed at construction alone decides the
        // action.
        switch (this.mode) {
            case 0:
                host = this.activity;
                defaultIndex = JoyAudioActivity.DEFAULT_INDEX;
                try {
                    // A failure to reach or stop the connector is only printed, so the leaving
                    // flag and the ad still follow.
                    SessionConnector connector = connectorOf(host);
                    if (connector != null) {
                        connector.getTransportControls().stop();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                setNavigatingAway(host, true);
                AppUtils.showInterstitialAd(host);
                return;
            default:
                host = this.activity;
                defaultIndex = JoyAudioActivity.DEFAULT_INDEX;
                setNavigatingAway(host, false);
                return;
        }
    }

    /**
     * Any host that is neither GloryAudioActivity nor AllMysteriesActivity is cast to
     * JoyAudioActivity, so another activity type throws ClassCastException, caught here by the
     * caller's try.
     */
    private static SessionConnector connectorOf(Activity host) {
        if (host instanceof GloryAudioActivity) {
            return ((GloryAudioActivity) host).playbackController;
        }
        if (host instanceof AllMysteriesActivity) {
            return ((AllMysteriesActivity) host).playerController;
        }
        return ((JoyAudioActivity) host).playbackController;
    }

    /**
     * Same type dispatch as connectorOf but outside any try, so a host of another type makes
     * onClick throw.
     */
    private static void setNavigatingAway(Activity host, boolean leaving) {
        if (host instanceof GloryAudioActivity) {
            ((GloryAudioActivity) host).isNavigatingAway = leaving;
        } else if (host instanceof AllMysteriesActivity) {
            ((AllMysteriesActivity) host).isExiting = leaving;
        } else {
            ((JoyAudioActivity) host).isNavigatingAway = leaving;
        }
    }
}

/*
 * Each press reads two things from the screen the kind picks, its session connector and its own
 * playing flag, and turns the press into one transport command on that connector, so the screen's
 * flag, not the session's state, decides between play and pause.
 */
package app.listeners;

import android.view.View;

import app.playback.SessionConnector;

import com.telvebex.rosaryhelper.AllMysteriesActivity;
import com.telvebex.rosaryhelper.GloryAudioActivity;
import com.telvebex.rosaryhelper.JoyAudioActivity;
import com.telvebex.rosaryhelper.LuminousAudioActivity;
import com.telvebex.rosaryhelper.R;
import com.telvebex.rosaryhelper.SorrowAudioActivity;

/**
 * The prev / play-pause / next buttons of an audio screen. The kind names the screen: 3 all four,
 * 4 glorious, 5 joyful, 6 luminous, 7 sorrowful. Play-pause pauses while the screen's "playing"
 * flag is set and plays otherwise. Without a connected controller a press does nothing.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public ActivityClickListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SessionConnector connector;
        boolean playing;
        // Any kind other than 3 to 6 falls to the default branch and casts to SorrowAudioActivity,
        // so a wrong kind fails with a ClassCastException; each screen keeps its connector and
        // flag under its own field names.
        switch (kind) {
            case 3:
                connector = ((AllMysteriesActivity) activity).playerController;
                playing = ((AllMysteriesActivity) activity).isPrayerRunning;
                break;
            case 4:
                connector = ((GloryAudioActivity) activity).playbackController;
                playing = ((GloryAudioActivity) activity).isPlaying;
                break;
            case 5:
                connector = ((JoyAudioActivity) activity).playbackController;
                playing = ((JoyAudioActivity) activity).isPlaying;
                break;
            case 6:
                connector = ((LuminousAudioActivity) activity).playbackController;
                playing = ((LuminousAudioActivity) activity).isPlaying;
                break;
            default:
                connector = ((SorrowAudioActivity) activity).musicController;
                playing = ((SorrowAudioActivity) activity).backNavigate;
                break;
        }
        // getTransportControls throws IllegalStateException while the controller is null, so this
        // check is what makes a press before the session connects, or after onStop, a silent
        // no-op.
        if (connector == null || connector.mediaController == null) {
            return;
        }
        int id = view.getId();
        // Each direction has two accepted ids because the screens name their buttons differently;
        // any other clicked view is taken as play-pause.
        if (id == R.id.prev || id == R.id.btnPrevious) {
            connector.getTransportControls().skipToPrevious();
        } else if (id == R.id.next || id == R.id.btnNext) {
            connector.getTransportControls().skipToNext();
        } else if (playing) {
            connector.getTransportControls().pause();
        } else {
            connector.getTransportControls().play();
        }
    }
}

/*
 * Plays the Sorrowful Mysteries as a playlist with a title, subtitle, image, seek bar, and
 * previous, play/pause and next buttons. onCreate binds the views and resets the shared playback
 * state. It then fills SorrowfulCatalog with intro tracks, a title track and a decade track for
 * each mystery, and the end tracks, and only after that creates the SorrowAudioBrowserCallback.
 * onStart and onStop connect and disconnect that controller, and on stop the seek bar is released
 * first. The up button and back press lead to navigateBack, which either pauses and asks for
 * confirmation or stops playback and shows an interstitial ad.
 */
package com.telvebex.rosaryhelper;

import app.listeners.ActivityClickListener;

import app.ads.OnBackPressedCallback;
import app.ads.ControllerCallback;
import app.ads.SorrowAudioBrowserCallback;
import app.ads.SorrowAudioClickListener;

import app.playback.SessionConnector;
import app.playback.SorrowfulCatalog;

import app.util.AppUtils;

import app.prefs.PlaybackPrefs;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class SorrowAudioActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public ImageView imageView;
    public ImageButton playButton;
    public SorrowAudioBrowserCallback musicController;
    /**
     * Only read in navigateBack. True means pause and ask before leaving; false means stop and
     * leave at once.
     */
    public boolean backNavigate;
    public boolean resumed;
    public boolean queueLoaded;
    /**
     * Cleared in onCreate and set in navigateBack just before the interstitial is shown.
     */
    public boolean exiting;
    public TextView titleView;
    public TextView subtitleView;
    public MediaSeekBar seekBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sorrow_audio_player);
        this.exiting = false;
        this.titleView = (TextView) findViewById(R.id.txt_title);
        this.subtitleView = (TextView) findViewById(R.id.txt_subtitle);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.seekBar = (MediaSeekBar) findViewById(R.id.seekBar);
        this.playButton = (ImageButton) findViewById(R.id.playPauseBtn);
        // One listener instance serves the previous, play/pause and next buttons.
        ActivityClickListener clickListener = new ActivityClickListener(this, 7);
        findViewById(R.id.btnPrevious).setOnClickListener(clickListener);
        View view = this.playButton;
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        findViewById(R.id.btnNext).setOnClickListener(clickListener);
        // Sets the shared playback mode and clears the stored finished flag before the playlist is
        // built.
        PlaybackPrefs.playbackMode = 2;
        Boolean isPlaying = Boolean.FALSE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        PlaybackPrefs.setPlaybackFinished(applicationContext, isPlaying);
        // playOrder is the group number passed to the catalog for each track. trackOrder counts
        // every added track and, plus an offset, gives the number passed to toColumnName for each
        // list id.
        int playOrder = 1;
        int trackOrder = 0;
        for (int i = 0; i < SorrowfulCatalog.introStringRes.length; i++) {
            TreeMap tracks = SorrowfulCatalog.metadataById;
            trackOrder++;
            // Intro positions map to groups as follows: 1 and 2 stay in group 1, 3 and 4 go to
            // group 2, and 5 to 8 get groups 3 to 6, one each. Positions past 8 stay in group 6.
            if (trackOrder >= 3) {
                if (trackOrder == 3 || trackOrder == 4) {
                    playOrder = 2;
                } else if (trackOrder == 5) {
                    playOrder = 3;
                } else if (trackOrder == 6) {
                    playOrder = 4;
                } else if (trackOrder == 7) {
                    playOrder = 5;
                } else if (trackOrder == 8) {
                    playOrder = 6;
                }
            }
            // the column is taken from the position before this track was counted
            SorrowfulCatalog.addTrack(playOrder, "list_id" + SorrowfulCatalog.toColumnName(trackOrder + 25), getResources().getString(SorrowfulCatalog.introStringRes[i]), getResources().getString(SorrowfulCatalog.introSubtitleRes[i]), SorrowfulCatalog.introTrackNumbers[i], TimeUnit.SECONDS, SorrowfulCatalog.introFileNames[i], R.drawable.sorrora);
        }
        // All mystery and end tracks share the group after the last intro group. For example, it
        // is group 4 if the intro held five tracks.
        int playOrder2 = playOrder + 1;
        // Each mystery adds two tracks: its own and a 187-second decade track with the same image,
        // so the offset moves by two per mystery. With five intro tracks, trackOrder is 5 here, so
        // the first mystery passes 31 to toColumnName and its decade passes 32.
        for (int i2 = 0; i2 < SorrowfulCatalog.sorrowfulTitleRes.length; i2++) {
            String trackTitle = getResources().getString(SorrowfulCatalog.sorrowfulTitleRes[i2]);
            Intrinsics.checkNotNullExpressionValue(trackTitle, "getString(...)");
            SorrowfulCatalog.addTrack(playOrder2, "list_id" + SorrowfulCatalog.toColumnName(trackOrder + 26), trackTitle, getResources().getString(SorrowfulCatalog.sorrowfulIconRes[i2]), SorrowfulCatalog.sorrowfulDurationsSeconds[i2], TimeUnit.SECONDS, SorrowfulCatalog.sorrowfulFileNames[i2], SorrowfulCatalog.sorrowfulImageRes[i2]);
            trackOrder++;
            SorrowfulCatalog.addTrack(playOrder2, "list_id" + SorrowfulCatalog.toColumnName(trackOrder + 26), getResources().getString(R.string.decadeTitle), getResources().getString(R.string.decadeSubTitle), 187, TimeUnit.SECONDS, "decade.mp3", SorrowfulCatalog.sorrowfulImageRes[i2]);
            trackOrder++;
        }
        // End tracks continue the same numbering, with one number per track, and use the same
        // group as the mysteries.
        for (int i3 = 0; i3 < SorrowfulCatalog.endStringRes.length; i3++) {
            SorrowfulCatalog.addTrack(playOrder2, "list_id" + SorrowfulCatalog.toColumnName(trackOrder + 26), getResources().getString(SorrowfulCatalog.endStringRes[i3]), getResources().getString(SorrowfulCatalog.endSubtitleRes[i3]), SorrowfulCatalog.endTrackNumbers[i3], TimeUnit.SECONDS, SorrowfulCatalog.endFileNames[i3], R.drawable.sorrora);
            trackOrder++;
        }
        Log.d("========", "==========MusicLibrary.initPlaylist");
        // The controller is created only after the catalog is filled, and a ControllerCallback is
        // registered on it right away.
        this.musicController = new SorrowAudioBrowserCallback(this, this);
        this.musicController.registerCallback(new ControllerCallback(this, 4));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Sorrowful Mysteries");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }
        // Registered with this activity as lifecycle owner, so the dispatcher only uses the
        // callback while this activity is started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(this, 11));
    }

    @Override
    public final void onStart() {
        Log.d("======", "==========onStart");
        super.onStart();
        SessionConnector sessionConnector = this.musicController;
        if (sessionConnector != null) {
            sessionConnector.onStart();
        }
    }

    @Override
    public final void onStop() {
        // The seek bar drops its controller callback before the session connector stops.
        MediaSeekBar mediaSeekBar = this.seekBar;
        if (mediaSeekBar != null) {
            mediaSeekBar.disconnect();
        }
        SessionConnector sessionConnector = this.musicController;
        if (sessionConnector != null) {
            sessionConnector.onStop();
        }
        Log.d("======", "==========onStop");
        super.onStop();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        navigateBack();
        // Returning true marks up navigation as handled, so the default up behavior does not run.
        return true;
    }

    public final void navigateBack() {
        Log.d("======", "==========isBackNavigate");
        if (this.backNavigate) {
            // Errors from the transport controls are printed and swallowed, so the dialog still
            // appears.
            try {
                SessionConnector sessionConnector = this.musicController;
                if (sessionConnector != null) {
                    sessionConnector.getTransportControls().pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Do you want to stop prayer now?");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setPositiveButton("Exit Prayer", new SorrowAudioClickListener(this, 0));
            SorrowAudioClickListener listener = new SorrowAudioClickListener(this, 1);
            builder.setNegativeButton("Continue", listener);
            // The dialog does not block. navigateBack returns right after show, and the button
            // listeners decide what follows.
            builder.show();
            return;
        }
        try {
            SessionConnector sessionConnector2 = this.musicController;
            // Stop is sent only when a controller with transport controls exists. A failure is
            // printed, and the exit still goes ahead.
            if ((sessionConnector2 != null ? sessionConnector2.getTransportControls() : null) != null) {
                SessionConnector sessionConnector3 = this.musicController;
                if (sessionConnector3 != null) {
                    sessionConnector3.getTransportControls().stop();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // exiting is set before the interstitial call, so it is already true when that call runs.
        this.exiting = true;
        AppUtils.showInterstitialAd(this);
    }
}

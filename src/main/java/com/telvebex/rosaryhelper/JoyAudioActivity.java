/*
 * Builds the Joyful Mysteries playlist in JoyfulTracks from parallel resource arrays, then hands
 * playback to a JoyBrowserCallback that onStart and onStop drive. onCreate keeps a strict order:
 * views, one shared listener for the prev, play and next buttons, the playback mode, intro tracks,
 * a mystery track plus a decade track for each mystery, closing tracks, and only then the
 * controller. The Up button runs handleBackNavigation, which pauses and confirms while isPlaying
 * is true, and otherwise stops and leaves through an interstitial ad.
 */
package com.telvebex.rosaryhelper;

import app.ads.JoyBrowserCallback;
import app.ads.JoyDialogClickListener;

import app.listeners.ActivityClickListener;

import app.playback.JoyfulTracks;

import app.prefs.PlaybackPrefs;

import app.util.AppUtils;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.TimeUnit;

public final class JoyAudioActivity extends AppCompatActivity {

    /**
     * onCreate resets this to false. It turns true only on the leave-without-asking path, right
     * before the interstitial.
     */
    public boolean isNavigatingAway;

    /**
     * handleBackNavigation reads this to choose between pausing with a confirmation dialog (true)
     * and stopping and leaving (false).
     */
    public boolean isPlaying;

    public boolean isPendingStart;
    public boolean mediaQueued;

    public TextView titleView;
    public TextView subtitleView;
    public ImageView artworkView;
    public MediaSeekBar seekBar;
    public ImageButton playButton;
    public JoyBrowserCallback playbackController;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysteries);

        isNavigatingAway = false;

        titleView = findViewById(R.id.prayer);
        subtitleView = findViewById(R.id.prayer_subtitle);
        artworkView = findViewById(R.id.audio_img);
        seekBar = findViewById(R.id.seekbar_audio);
        playButton = findViewById(R.id.play_pause);

        // A single listener given 5 handles all three buttons. The play button is hooked up only
        // if the layout has it.
        ActivityClickListener actLib = new ActivityClickListener(this, 5);
        findViewById(R.id.prev).setOnClickListener(actLib);
        if(playButton != null)
            playButton.setOnClickListener(actLib);
        findViewById(R.id.next).setOnClickListener(actLib);

        // Mode 1 is written before registration starts. The Glorious and Luminous screens write 3
        // and 4 instead.
        PlaybackPrefs.playbackMode = 1;
        Boolean clearOffline = false;
        PlaybackPrefs.setPlaybackFinished(getApplicationContext(), clearOffline);
        // Both counters persist across the three loops, so later sections keep counting from where
        // the previous one stopped.
        int groupId = 1, orderId = 0;

        // orderId is raised first, so the first entry sees 1. Entries 1 and 2 are group 1, entries
        // 3 and 4 are group 2, and entries 5 to 8 are groups 3 to 6. Any entry past 8 keeps group
        // 6.
        for(int i = 0; i< JoyfulTracks.introTextRes.length; i++) {
            orderId++;
            if (orderId < 3) {
                groupId = 1;
            } else if (orderId == 3 || orderId == 4) {
                groupId = 2;
            } else if (orderId == 5) {
                groupId = 3;
            } else if (orderId == 6) {
                groupId = 4;
            } else if (orderId == 7) {
                groupId = 5;
            } else if (orderId == 8) {
                groupId = 6;
            }

            // The first intro entry passes 1 + 25 = 26 to toLetters, and each later entry passes
            // one more.
            JoyfulTracks.register(groupId, "list_id" + JoyfulTracks.toLetters(orderId + 25),
                    getResources().getString(JoyfulTracks.introTextRes[i]),
                    getResources().getString(JoyfulTracks.introSubtitleRes[i]),
                    JoyfulTracks.introLength[i], TimeUnit.SECONDS,
                    JoyfulTracks.introAudio[i], R.drawable.solmelia_icon);
        }

        // Every joyful and closing track falls in this one group: 7 after eight intro entries, 2
        // if the intro array is empty.
        groupId++;

        for (int i = 0; i < JoyfulTracks.joyTextRes.length; i++) {
            // orderId++ hands over the current value and then raises it. If the intro had eight
            // entries, this first call passes 8 + 26 = 34, right after the last intro value of 33.
            JoyfulTracks.register(groupId, "list_id" + JoyfulTracks.toLetters(orderId++ + 26),
                    getResources().getString(JoyfulTracks.joyTextRes[i]),
                    getResources().getString(JoyfulTracks.joySubtitleRes[i]),
                    JoyfulTracks.joyLength[i], TimeUnit.SECONDS,
                    JoyfulTracks.joyAudio[i], JoyfulTracks.joyIcon[i]);

            // A fixed 187-second decade track follows each mystery and reuses its icon, so every
            // pass registers two tracks and advances orderId by 2.
            JoyfulTracks.register(groupId, "list_id" + JoyfulTracks.toLetters(orderId++ + 26),
                    getResources().getString(R.string.decade_slider_title),
                    getResources().getString(R.string.decade_slider_subtitle),
                    187, TimeUnit.SECONDS,
                    "decade.mp3", JoyfulTracks.joyIcon[i]);
        }


        // Closing tracks continue the same group and id run, with the app icon.
        for (int i = 0; i < JoyfulTracks.endTextRes.length; i++) {
            JoyfulTracks.register(groupId, "list_id" + JoyfulTracks.toLetters(orderId++ + 26),
                    getResources().getString(JoyfulTracks.endTextRes[i]),
                    getResources().getString(JoyfulTracks.endSubtitleRes[i]),
                    JoyfulTracks.endLength[i], TimeUnit.SECONDS,
                    JoyfulTracks.endAudio[i], R.drawable.solmelia_icon);
        }

        Log.d("========", "==========MusicLibrary.initPlaylist");

        // The controller is created only after the whole playlist is registered, and it gets a
        // ControllerCallback given 2.
        playbackController = new JoyBrowserCallback(this,this);
        playbackController.registerCallback(new app.ads.ControllerCallback(this, 2));


        //Action bar
        if(getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();

            actionBar.setTitle("Joyful Mysteries");

            // Enables the Up arrow that leads to onSupportNavigateUp.
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowHomeEnabled(true);
        }

        getOnBackPressedDispatcher().addCallback(this, new app.ads.OnBackPressedCallback(this, 4));
    }

    @Override
    public final void onStart() {
        Log.d("======","==========onStart");
        super.onStart();
        // Runs after super.onStart; the guard only matters if onCreate did not reach controller
        // creation.
        if(playbackController!= null) {
            playbackController.onStart();
        }
    }

    @Override
    public final void onStop() {
        // Disconnect the seek bar first, then stop the controller, and call super.onStop last.
        if (seekBar != null)
            seekBar.disconnect();

        if(playbackController!= null) {
            playbackController.onStop();
        }
        Log.d("======","==========onStop");
        super.onStop();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        handleBackNavigation();
        // Returning true marks Up as consumed; handleBackNavigation decides whether the screen
        // actually leaves.
        return true;
    }

    /**
     * While playing, this pauses through the transport controls and asks for confirmation, and the
     * dialog listeners decide what follows. Otherwise it stops and leaves through the
     * interstitial. A failure from the transport controls is only printed and never stops the
     * dialog or the exit.
     */
    public final void handleBackNavigation() {
        Log.d("======","==========isBackNavigate");
        if (isPlaying) {
            try {
                if (playbackController != null) {
                    playbackController.getTransportControls().pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Do you want to stop prayer now?");
            builder.setIcon(R.drawable.solmelia);
            // Unlike the other two mystery screens, this positive button reads "Stop Prayer"; both
            // buttons use JoyDialogClickListener, given 0 and 1.
            builder.setPositiveButton("Stop Prayer", new JoyDialogClickListener(this, 0));
            builder.setNegativeButton("Continue", new JoyDialogClickListener(this, 1));
            builder.show();
        } else {
            try {
                if (playbackController != null&& playbackController.getTransportControls() != null) {
                    playbackController.getTransportControls().stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Raised before the interstitial call, so the flag is already set while that call and
            // anything it triggers run.
            isNavigatingAway = true;
            AppUtils.showInterstitialAd(this);
        }
    }
}

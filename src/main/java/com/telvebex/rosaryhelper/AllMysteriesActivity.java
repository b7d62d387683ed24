/*
 * Builds the combined playlist of all four mystery sets and hosts the screen that controls its
 * playback. onCreate wires the layout, then registers every track in TrackCatalog in a fixed
 * order: opening prayers, each Joyful, Luminous, Sorrowful and Glorious mystery followed by its
 * decade track, then closing prayers, with list ids drawn from one running counter. It then
 * creates the session connector, which onStart and onStop start and stop. Up navigation goes
 * through handleBackNavigation, which uses isPrayerRunning to choose between a stop dialog and
 * exiting.
 */
package com.telvebex.rosaryhelper;

import app.listeners.ActivityClickListener;

import ads.ActivitySessionConnector;
import app.ads.OnBackPressedCallback;
import app.ads.ControllerCallback;
import app.ads.JoyDialogClickListener;

import app.playback.SessionConnector;
import app.playback.TrackCatalog;

import state.AppState;
import app.prefs.PlaybackPrefs;

import app.util.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.rosaryhelper.audioservice.MediaSeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AllMysteriesActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE;
    public ImageView imageView;
    public TextView titleText;
    public TextView subtitleText;
    public MediaSeekBar seekBar;
    /**
     * Created in onCreate; the lifecycle methods and back navigation null-check it before use.
     */
    public ActivitySessionConnector playerController;
    /**
     * Picks the branch in handleBackNavigation: true shows the stop dialog, false stops playback
     * and exits.
     */
    public boolean isPrayerRunning;
    public ImageButton playButton;
    /**
     * Reset to false on every onCreate and set to true in the exit branch of handleBackNavigation.
     */
    public boolean isExiting;
    public boolean isActive;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below, which return null for views not yet
        // inflated.
        setContentView(2131427361);
        isExiting = false;
        titleText = (TextView) findViewById(2131231257);
        subtitleText = (TextView) findViewById(2131231256);
        imageView = (ImageView) findViewById(2131230798);
        seekBar = (MediaSeekBar) findViewById(2131231237);
        playButton = (ImageButton) findViewById(2131230847);
        // One listener instance, kind 3, is shared by all three buttons wired below.
        ActivityClickListener clickListener = new ActivityClickListener(this, 3);
        findViewById(2131230849).setOnClickListener(clickListener);
        View view = playButton;
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        findViewById(2131230846).setOnClickListener(clickListener);
        // These run on every creation, recreation included, so the mode and flag are reset each
        // time the screen is built.
        PlaybackPrefs.playbackMode = 5;
        Boolean falseValue = Boolean.FALSE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AppState.setFlag(applicationContext, falseValue);
        int[] introTextIds = TrackCatalog.introTextRes;
        // Each text array's length drives its loop, so the matching subtitle, length, audio and
        // icon arrays must be at least as long, or indexing throws.
        int introCount = introTextIds.length;
        int index = 0;
        // groupNumber ends the loop as the group of the last opening track and stays 1 when there
        // are none; all later group ids are offsets from it.
        int groupNumber = 1;
        int trackId = 0;
        while (true) {
            TreeMap metadata = TrackCatalog.metadataById;
            if (index >= introCount) {
                break;
            }
            // position is the 1-based number of this opening track and maps to a group: 1–2 give
            // 1, 3–4 give 2, then 5 to 8 give 3 to 6, and past 8 the previous value is kept.
            int position = trackId + 1;
            if (position < 3) {
                groupNumber = 1;
            } else if (position == 3 || position == 4) {
                groupNumber = 2;
            } else if (position == 5) {
                groupNumber = 3;
            } else if (position == 6) {
                groupNumber = 4;
            } else if (position == 7) {
                groupNumber = 5;
            } else if (position == 8) {
                groupNumber = 6;
            }
            long groupId = groupNumber;
            // The list id uses trackId + 26; trackId is reset to position at the end of each pass,
            // so opening tracks get toLetters(26), toLetters(27) and so on, and trackId ends equal
            // to their count.
            trackId += 26;
            String listId = "list_id" + TrackCatalog.toLetters(trackId);
            String introText = getResources().getString(introTextIds[index]);
            Intrinsics.checkNotNullExpressionValue(introText, "getString(...)");
            String introSubtitle = getResources().getString(TrackCatalog.introSubtitleRes[index]);
            Intrinsics.checkNotNullExpressionValue(introSubtitle, "getString(...)");
            // All opening tracks share the Joyful category, the icon 2131165319 and lengths in
            // seconds from introLength.
            TrackCatalog.register(groupId, listId, introText, introSubtitle, "Joyful", "Joyful", TrackCatalog.introLength[index], TimeUnit.SECONDS, TrackCatalog.introAudio[index], 2131165319, "joyful");
            index++;
            trackId = position;
        }
        // Mystery groups sit above the last opening group: +1 Joyful, +2 Luminous, +3 Sorrowful,
        // +4 Glorious; with five opening tracks that gives groups 4, 5, 6 and 7.
        int nextGroup = groupNumber + 1;
        int[] joyTextIds = TrackCatalog.joyTextRes;
        int joyCount = joyTextIds.length;
        int joyIndex = 0;
        while (joyIndex < joyCount) {
            String joyText = getResources().getString(joyTextIds[joyIndex]);
            Intrinsics.checkNotNullExpressionValue(joyText, "getString(...)");
            // The mystery takes trackId + 26 and its decade trackId + 27, then trackId advances by
            // 2; starting from trackId 5 the pair is toLetters(31) and toLetters(32), and the next
            // mystery starts at 7, so ids stay consecutive.
            String joyListId = "list_id" + TrackCatalog.toLetters(trackId + 26);
            String joySubtitle = getResources().getString(TrackCatalog.joySubtitleRes[joyIndex]);
            Intrinsics.checkNotNullExpressionValue(joySubtitle, "getString(...)");
            int joyLengthValue = TrackCatalog.joyLength[joyIndex];
            TimeUnit unit = TimeUnit.SECONDS;
            String joyAudioFile = TrackCatalog.joyAudio[joyIndex];
            int[] joyIcons = TrackCatalog.joyIcon;
            int joyIcon = joyIcons[joyIndex];
            long joyGroupId = nextGroup;
            TrackCatalog.register(joyGroupId, joyListId, joyText, joySubtitle, "Joyful", "Joyful", joyLengthValue, unit, joyAudioFile, joyIcon, "joyful");
            // Each mystery is followed by its decade track
            int nextTrackId = trackId + 2;
            // trackId is raised only long enough to form the decade id, then restored to the saved
            // nextTrackId at the end of the pass.
            trackId += 27;
            String decadeListId = "list_id" + TrackCatalog.toLetters(trackId);
            String decadeText = getResources().getString(2131820953);
            Intrinsics.checkNotNullExpressionValue(decadeText, "getString(...)");
            String decadeSubtitle = getResources().getString(2131820954);
            Intrinsics.checkNotNullExpressionValue(decadeSubtitle, "getString(...)");
            // Every decade track uses the same text resources, 187 seconds and decade.mp3, but
            // takes the group and icon of the mystery it follows.
            TrackCatalog.register(joyGroupId, decadeListId, decadeText, decadeSubtitle, "Joyful", "Joyful", 187L, unit, "decade.mp3", joyIcons[joyIndex], "joyful");
            joyIndex++;
            trackId = nextTrackId;
        }
        // The Luminous, Sorrowful and Glorious loops repeat the Joyful pattern with their own
        // arrays and category strings; only the group offset differs.
        int luminousGroup = groupNumber + 2;
        int[] luminousTextIds = TrackCatalog.luminousTextRes;
        int luminousCount = luminousTextIds.length;
        int luminousIndex = 0;
        while (luminousIndex < luminousCount) {
            String luminousText = getResources().getString(luminousTextIds[luminousIndex]);
            Intrinsics.checkNotNullExpressionValue(luminousText, "getString(...)");
            String luminousListId = "list_id" + TrackCatalog.toLetters(trackId + 26);
            String luminousSubtitle = getResources().getString(TrackCatalog.luminousSubtitleRes[luminousIndex]);
            Intrinsics.checkNotNullExpressionValue(luminousSubtitle, "getString(...)");
            long luminousLength = TrackCatalog.luminousLength[luminousIndex];
            TimeUnit unit = TimeUnit.SECONDS;
            String luminousAudioFile = TrackCatalog.luminousAudio[luminousIndex];
            int[] luminousIcons = TrackCatalog.luminousIcon;
            int luminousIcon = luminousIcons[luminousIndex];
            long luminousGroupId = luminousGroup;
            TrackCatalog.register(luminousGroupId, luminousListId, luminousText, luminousSubtitle, "luminous", "luminous", luminousLength, unit, luminousAudioFile, luminousIcon, "luminous");
            int nextTrackId = trackId + 2;
            trackId += 27;
            String decadeListId = "list_id" + TrackCatalog.toLetters(trackId);
            String decadeText = getResources().getString(2131820953);
            Intrinsics.checkNotNullExpressionValue(decadeText, "getString(...)");
            String decadeSubtitle = getResources().getString(2131820954);
            Intrinsics.checkNotNullExpressionValue(decadeSubtitle, "getString(...)");
            TrackCatalog.register(luminousGroupId, decadeListId, decadeText, decadeSubtitle, "luminous", "luminous", 187L, unit, "decade.mp3", luminousIcons[luminousIndex], "luminous");
            luminousIndex++;
            trackId = nextTrackId;
        }
        int sorrowGroup = groupNumber + 3;
        int[] sorrowTextIds = TrackCatalog.sorrowTextRes;
        int sorrowCount = sorrowTextIds.length;
        int sorrowIndex = 0;
        while (sorrowIndex < sorrowCount) {
            String sorrowText = getResources().getString(sorrowTextIds[sorrowIndex]);
            Intrinsics.checkNotNullExpressionValue(sorrowText, "getString(...)");
            String sorrowListId = "list_id" + TrackCatalog.toLetters(trackId + 26);
            String sorrowSubtitle = getResources().getString(TrackCatalog.sorrowSubtitleRes[sorrowIndex]);
            Intrinsics.checkNotNullExpressionValue(sorrowSubtitle, "getString(...)");
            long sorrowLength = TrackCatalog.sorrowLength[sorrowIndex];
            TimeUnit unit = TimeUnit.SECONDS;
            String sorrowAudioFile = TrackCatalog.sorrowAudio[sorrowIndex];
            int[] sorrowIcons = TrackCatalog.sorrowIcon;
            int sorrowIcon = sorrowIcons[sorrowIndex];
            long sorrowGroupId = sorrowGroup;
            TrackCatalog.register(sorrowGroupId, sorrowListId, sorrowText, sorrowSubtitle, "sorrowful", "sorrowful", sorrowLength, unit, sorrowAudioFile, sorrowIcon, "sorrowful");
            int nextTrackId = trackId + 2;
            trackId += 27;
            String decadeListId = "list_id" + TrackCatalog.toLetters(trackId);
            String decadeText = getResources().getString(2131820953);
            Intrinsics.checkNotNullExpressionValue(decadeText, "getString(...)");
            String decadeSubtitle = getResources().getString(2131820954);
            Intrinsics.checkNotNullExpressionValue(decadeSubtitle, "getString(...)");
            TrackCatalog.register(sorrowGroupId, decadeListId, decadeText, decadeSubtitle, "sorrowful", "sorrowful", 187L, unit, "decade.mp3", sorrowIcons[sorrowIndex], "sorrowful");
            sorrowIndex++;
            trackId = nextTrackId;
        }
        // gloryGroup is also the group given to the closing tracks below.
        int gloryGroup = groupNumber + 4;
        int[] gloryTextIds = TrackCatalog.gloryTextRes;
        int gloryCount = gloryTextIds.length;
        int gloryIndex = 0;
        while (gloryIndex < gloryCount) {
            String gloryText = getResources().getString(gloryTextIds[gloryIndex]);
            Intrinsics.checkNotNullExpressionValue(gloryText, "getString(...)");
            long gloryGroupId = gloryGroup;
            String gloryListId = "list_id" + TrackCatalog.toLetters(trackId + 26);
            String glorySubtitle = getResources().getString(TrackCatalog.glorySubtitleRes[gloryIndex]);
            Intrinsics.checkNotNullExpressionValue(glorySubtitle, "getString(...)");
            long gloryLength = TrackCatalog.gloryLength[gloryIndex];
            TimeUnit unit = TimeUnit.SECONDS;
            String gloryAudioFile = TrackCatalog.gloryAudio[gloryIndex];
            int[] gloryIcons = TrackCatalog.gloryIcon;
            TrackCatalog.register(gloryGroupId, gloryListId, gloryText, glorySubtitle, "glorious", "glorious", gloryLength, unit, gloryAudioFile, gloryIcons[gloryIndex], "glorious");
            int nextTrackId = trackId + 2;
            trackId += 27;
            String decadeListId = "list_id" + TrackCatalog.toLetters(trackId);
            String decadeText = getResources().getString(2131820953);
            Intrinsics.checkNotNullExpressionValue(decadeText, "getString(...)");
            String decadeSubtitle = getResources().getString(2131820954);
            Intrinsics.checkNotNullExpressionValue(decadeSubtitle, "getString(...)");
            TrackCatalog.register(gloryGroupId, decadeListId, decadeText, decadeSubtitle, "glorious", "glorious", 187L, unit, "decade.mp3", gloryIcons[gloryIndex], "glorious");
            gloryIndex++;
            trackId = nextTrackId;
        }
        // Closing tracks follow the opening pattern, one id per track at trackId + 26 with trackId
        // stepping by 1, continuing the counter where the last decade left it.
        int[] endTextIds = TrackCatalog.endTextRes;
        int endCount = endTextIds.length;
        int endIndex = 0;
        while (endIndex < endCount) {
            int nextTrack = trackId + 1;
            trackId += 26;
            String endListId = "list_id" + TrackCatalog.toLetters(trackId);
            String endText = getResources().getString(endTextIds[endIndex]);
            Intrinsics.checkNotNullExpressionValue(endText, "getString(...)");
            String endSubtitle = getResources().getString(TrackCatalog.endSubtitleRes[endIndex]);
            Intrinsics.checkNotNullExpressionValue(endSubtitle, "getString(...)");
            // Closing tracks sit in the Glorious group yet keep the Joyful category and the
            // opening icon.
            TrackCatalog.register(gloryGroup, endListId, endText, endSubtitle, "Joyful", "Joyful", TrackCatalog.endLength[endIndex], TimeUnit.SECONDS, TrackCatalog.endAudio[endIndex], 2131165319, "joyful");
            endIndex++;
            trackId = nextTrack;
        }
        Log.d("========", "==========MusicLibrary.initPlaylist");
        (playerController = new ActivitySessionConnector(this, this)).registerCallback(new ControllerCallback(this, 0));
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() may return null, so each action bar call is guarded.
        if (actionBar != null) {
            actionBar.setTitle("Holy Solmelia - All 4");
        }
        ActionBar actionBar1 = getSupportActionBar();
        if (actionBar1 != null) {
            actionBar1.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        // Back presses go to this callback, kind 1, registered against this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(this, 1));
    }

    @Override
    public final void onStart() {
        Log.d("======", "==========onStart");
        // The superclass starts first and the connector after it; onStop stops in the reverse
        // order.
        super.onStart();
        SessionConnector connector = playerController;
        if (connector != null) {
            connector.onStart();
        }
    }

    @Override
    public final void onStop() {
        // The seek bar is disconnected before the connector is stopped.
        MediaSeekBar bar = seekBar;
        if (bar != null) {
            bar.disconnect();
        }
        SessionConnector connector = playerController;
        if (connector != null) {
            connector.onStop();
        }
        Log.d("======", "==========onStop");
        super.onStop();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true marks up navigation as handled.
        handleBackNavigation();
        return true;
    }

    /**
     * While prayer runs, pauses through the controls and asks whether to stop; otherwise stops
     * them, marks isExiting and shows an interstitial. Failures from the controls are only
     * printed, so the dialog or the exit still happens.
     */
    public final void handleBackNavigation() {
        Log.d("======", "==========isBackNavigate");
        if (isPrayerRunning) {
            try {
                SessionConnector connector = playerController;
                if (connector != null) {
                    connector.getTransportControls().pause();
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Do you want to stop prayer now?");
            builder.setIcon(2131623936);
            // The positive button gets listener kind 0 and the negative kind 1; closing the dialog
            // any other way runs neither.
            builder.setPositiveButton("Stop Prayer", new JoyDialogClickListener(this, 0));
            JoyDialogClickListener continueListener = new JoyDialogClickListener(this, 1);
            builder.setNegativeButton("Continue", continueListener);
            builder.show();
        } else {
            try {
                SessionConnector connector = playerController;
                // stop() is called only when both the connector and its transport controls are
                // non-null.
                if ((connector != null ? connector.getTransportControls() : null) != null) {
                    SessionConnector connector1 = playerController;
                    if (connector1 != null) {
                        connector1.getTransportControls().stop();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            isExiting = true;
            AppUtils.showInterstitialAd(this);
        }
    }
}

/*
 * Robolectric tests of praying with audio, which drive the set screens against a real
 * MusicService. startService creates the service, registers its browser binder so a screen's media
 * browser connects to it, and takes the session callback out by reflection. Tests then call that
 * callback directly to play, pause, skip, seek and change the queue. openFromAudioMenu taps an
 * audio menu row on one MainActivity per test and builds the screen that row started. queueAndPlay
 * and show stand in for controller commands and metadata updates. Each test calls startService
 * before opening a screen, so the binding exists when the screen is built.
 */
package com.telvebex.rosaryhelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.playback.*;
import app.prefs.PlaybackPrefs;
import com.telvebex.rosaryhelper.audioservice.MusicService;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Praying with audio: the four set players, "all four", and MusicService. */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MusicService svc;
    /**
     * The session's own callback, read out in startService. Tests call its transport methods and
     * read its queue, queueIndex and currentMetadata directly.
     */
    private MediaSessionCallback cb;
    /**
     * Built by the first openFromAudioMenu call and reused by later ones. JUnit makes a new test
     * instance for each test, so every test starts with it null.
     */
    private MainActivity main;

    /**
     * MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay. So a seek to 2000
     * lands inside a track, and idling for 6 s lets the last track run out.
     */
    @Before
    public void mediaInfo() {
        // Every asset the player opens gets 5 s of media; the service is bound as the system would.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** A fresh MusicService, bound for the screens' MediaBrowser, and its session callback. */
    private void startService() throws Exception {
        // Each call replaces svc and cb, so a test that calls it twice works with the newer
        // service from then on.
        svc = Robolectric.buildService(MusicService.class).create().get();
        // Binding with the browser service action yields the binder that MediaBrowserCompat
        // clients talk to. Registering it for MusicService's component makes Robolectric return it
        // to any bindService on that component.
        IBinder binder = svc.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        // mImpl is the compat session's inner implementation. getCallback is looked up along its
        // class chain because the method may be declared on a superclass.
        Object impl = field(svc.mediaSessionCompat, "mImpl");
        Method getCallback = null;
        // The loop ends only once the method is found. If no class declares it, c becomes null and
        // the next lookup throws.
        for (Class<?> c = impl.getClass(); getCallback == null; c = c.getSuperclass())
            try { getCallback = c.getDeclaredMethod("getCallback"); } catch (NoSuchMethodException e) { }
        getCallback.setAccessible(true);
        // The cast expects the service to have set a MediaSessionCallback on its session; any
        // other callback type fails here.
        cb = (MediaSessionCallback) getCallback.invoke(impl);
    }

    /** Launcher, bottom nav "Audio", then row `row`; the started screen is built from its intent. */
    private ActivityController<? extends Activity> openFromAudioMenu(int row) throws Exception {
        // Selecting navigation_mysteries shows the audio menu list. This happens only once,
        // because later calls reuse main.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.bottomNavigation.setSelectedItemId(R.id.navigation_mysteries);
            idle();
        }
        RecyclerView list = main.findViewById(R.id.list);
        // Scrolling and idling first lays the row out. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, and the click would then fail.
        list.scrollToPosition(row);
        idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The started intent is taken off the shadow's queue. The screen is built from the class
        // that intent names, with the same intent, so its extras reach the screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return screen;
    }

    /**
     * What the screen's browser callback asks through its controller (Robolectric's framework
     * controller doesn't pass commands on): queue the children the service serves, then play.
     */
    private void queueAndPlay(Activity screen) {
        // Subscribing to the root makes the service load its children. Each child's description is
        // queued through cb, the call a controller's addQueueItem would reach.
        MediaBrowserCompat browser = connector(screen).browser;
        browser.subscribe(browser.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override public void onChildrenLoaded(String parent, List<MediaBrowserCompat.MediaItem> children) {
                for (MediaBrowserCompat.MediaItem item : children) cb.onAddQueueItem(item.getDescription());
            }
        });
        // Idling delivers the subscription result, so the queue is filled before onPlay runs.
        idle();
        cb.onPlay();
        show(screen);
    }

    /** Passes the session's metadata to the screen's controller callbacks, as the framework would. */
    private void show(Activity screen) {
        // The first idle lets the session finish pending updates before cb.currentMetadata is
        // read. The last idle lets the screen apply the change.
        idle();
        MediaController controller = (MediaController) connector(screen).mediaController.getMediaController();
        // The shadow of the wrapped framework controller fires onMetadataChanged to the screen's
        // callbacks with the session's current metadata.
        shadowOf(controller).executeOnMetadataChanged((MediaMetadata) cb.currentMetadata.getMediaMetadata());
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded for real: a drawable that isn't one gives none
    public void eachSetFromTheAudioMenuPlaysItsOwnCatalog() throws Exception {
        Object[][] rows = {   // row, screen, mode, catalog
            {1, JoyAudioActivity.class, 1, JoyfulTracks.metadataById},
            {2, LuminousAudioActivity.class, 4, LuminousTracks.metadataById},
            {3, SorrowAudioActivity.class, 2, SorrowfulCatalog.metadataById},
            {4, GloryAudioActivity.class, 3, GloryTracks.metadataById},
            {5, AllMysteriesActivity.class, 5, TrackCatalog.metadataById}};
        // The same MainActivity serves every row, but each pass starts its own service and
        // callback. Each set is therefore checked against a fresh session.
        for (Object[] r : rows) {
            startService();
            // This is set before the screen opens; the check below expects the prayer not to be
            // finished once the screen is up.
            PlaybackPrefs.setPlaybackFinished(app, true);
            ActivityController<? extends Activity> ac = openFromAudioMenu((Integer) r[0]);
            Activity screen = ac.get();
            assertSame(r[1], screen.getClass());
            assertEquals(r[2], PlaybackPrefs.playbackMode);
            assertFalse(PlaybackPrefs.isPrayerFinished(app));
            Map<?, ?> catalog = (Map<?, ?>) r[3];
            // Tracks are listed in the catalog map's iteration order. The test expects the first
            // two of them to be the first two played.
            List<MediaMetadataCompat> tracks = new ArrayList<>();
            for (Object m : catalog.values()) tracks.add((MediaMetadataCompat) m);

            queueAndPlay(screen);
            // Every catalog entry must reach the queue, one queue item per track.
            assertEquals(catalog.size(), cb.queue.size());
            assertTrue(svc.playerAdapter.isPlaying());
            assertEquals(title(tracks.get(0)), title(screen).getText().toString());
            // The cast and the non-null bitmap hold only if the screen set a decoded bitmap as its
            // picture.
            assertNotNull(((BitmapDrawable) picture(screen).getDrawable()).getBitmap());
            assertTrue("playing state reaches the screen", playing(screen));
            // the first mystery: its title, audio file and picture come from this set's catalog
            cb.onSkipToNext();
            assertTrue(svc.playerAdapter.isPlaying());
            show(screen);
            assertEquals(title(tracks.get(1)), title(screen).getText().toString());
            // The screen is torn down before the next row; main stays and the next pass reuses it.
            ac.pause().stop().destroy();
        }
        // "all four" holds the four sets, intro and end: 2 + 4 * 10 tracks
        assertEquals(42, TrackCatalog.metadataById.size());
    }

    @Test
    public void joyNextPrevSeekAndLastTrackEndFinishThePrayerAndReopenShowsCompletion() throws Exception {
        startService();
        ActivityController<? extends Activity> ac = openFromAudioMenu(1);
        JoyAudioActivity joy = (JoyAudioActivity) ac.get();
        queueAndPlay(joy);
        List<MediaMetadataCompat> tracks = new ArrayList<>();
        for (Object m : JoyfulTracks.metadataById.values()) tracks.add((MediaMetadataCompat) m);
        assertEquals(title(tracks.get(0)), joy.titleView.getText().toString());
        assertEquals(tracks.get(0).getString(MediaMetadataCompat.METADATA_KEY_ARTIST), joy.subtitleView.getText().toString());
        // Kept for comparing pictures: the art must differ on the second track and match again
        // after skipping back.
        android.graphics.Bitmap firstArt = art(joy.artworkView);
        // the media notification: this track, previous / pause / next
        Notification n = shadowOf(svc).getLastForegroundNotification();
        assertEquals(title(tracks.get(0)), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(svc.mediaNotificationManager.pauseAction.title, n.actions[1].title);

        cb.onSkipToNext();
        show(joy);
        assertEquals(title(tracks.get(1)), joy.titleView.getText().toString());
        assertFalse(firstArt.sameAs(art(joy.artworkView)));

        // 2000 ms lies inside the 5000 ms media, so once the looper runs, the player and the
        // screen's seek bar both report exactly 2000.
        cb.onSeekTo(2000);
        idle();
        assertEquals(2000, svc.playerAdapter.mediaPlayer.getCurrentPosition());
        assertEquals(2000, joy.seekBar.getProgress());

        cb.onSkipToPrevious();
        show(joy);
        assertEquals(title(tracks.get(0)), joy.titleView.getText().toString());
        assertTrue(firstArt.sameAs(art(joy.artworkView)));

        while (cb.queueIndex < cb.queue.size() - 1) cb.onSkipToNext();
        show(joy);
        assertEquals(title(tracks.get(tracks.size() - 1)), joy.titleView.getText().toString());
        // the last track runs out; its completion asks the controller to skip to next, which
        // reaches the session here
        ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(PlaybackPrefs.isPrayerFinished(app));
        // Skipping past the last track ends the prayer. The checks that follow expect the player
        // released, state 1, the session inactive and the service stopped by itself.
        cb.onSkipToNext();
        idle();
        assertTrue(PlaybackPrefs.isPrayerFinished(app));
        assertNull(svc.playerAdapter.mediaPlayer);
        assertEquals(1, svc.playerAdapter.state);
        assertFalse(svc.mediaSessionCompat.isActive());
        assertTrue(shadowOf(svc).isStoppedBySelf());

        // back to the finished set: the completion screen opens instead
        ac.pause().stop();
        ac.restart().resume();
        idle();
        assertEquals(PrayerCompletionActivity.class.getName(),
                shadowOf(joy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(joy.isFinishing());
    }

    @Test
    public void backWhilePlayingAsksToStopOrContinueAndBackWhileIdleEndsTheScreen() throws Exception {
        startService();
        JoyAudioActivity joy = (JoyAudioActivity) openFromAudioMenu(1).get();
        queueAndPlay(joy);
        assertTrue(joy.isPlaying);
        // Back goes through the dispatcher, as a key press does, so the screen's back handling
        // runs.
        joy.getOnBackPressedDispatcher().onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to stop prayer now?",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button keeps praying: the dialog closes and the screen stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(joy.isFinishing());

        // The toolbar's up arrow asks again with a new dialog, not the dismissed one.
        joy.onSupportNavigateUp();
        idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        // The positive button stops: the screen sets isNavigatingAway and finishes.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(joy.isNavigatingAway);
        assertTrue(joy.isFinishing());

        // not playing: back ends the screen without asking
        startService();
        JoyAudioActivity idleJoy = (JoyAudioActivity) openFromAudioMenu(1).get();
        assertFalse(idleJoy.isPlaying);
        idleJoy.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The latest dialog is still the earlier one, which shows that this back press showed
        // none.
        assertSame(again, ShadowDialog.getLatestDialog());
        assertTrue(idleJoy.isFinishing());
    }

    @Test
    public void noisyAudioAndAudioFocusLossPauseOrStopPlayback() throws Exception {
        startService();
        queueAndPlay(openFromAudioMenu(1).get());
        MediaPlayerAdapter player = svc.playerAdapter;
        // headphones pulled out
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(player.isPlaying());
        assertEquals(2, player.state);
        cb.onPlay();
        assertTrue(player.isPlaying());
        // the listener the player gave with its focus request
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(
                android.content.Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
        // paused by the user: a transient loss and gain don't resume
        cb.onPause();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player.isPlaying());
        cb.onPlay();
        // lost for good: stopped and released
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(player.mediaPlayer);
        assertEquals(1, player.state);
    }

    @Test
    public void emptyQueueDoesNothingAndPreviousOrPlayKeepTheFirstTrack() throws Exception {
        startService();
        cb.onPlay();                                   // nothing queued: nothing plays
        assertNull(svc.playerAdapter.mediaPlayer);
        queueAndPlay(openFromAudioMenu(1).get());
        cb.onSkipToPrevious();                         // at the first track: replays it
        assertEquals(0, cb.queueIndex);
        assertTrue(svc.playerAdapter.isPlaying());
        android.media.MediaPlayer player = svc.playerAdapter.mediaPlayer;
        cb.onPause();
        assertFalse(player.isPlaying());
        cb.onPlay();                                   // resumes the same track's player
        assertSame(player, svc.playerAdapter.mediaPlayer);
        assertTrue(player.isPlaying());
        int size = cb.queue.size();                    // a controller's copy of the last item removes it
        String lastId = ((MediaSessionCompat.QueueItem) cb.queue.get(size - 1)).getDescription().getMediaId();
        // The description carries only the media id, so the removal must work from that id alone.
        cb.onRemoveQueueItem(new MediaDescriptionCompat.Builder().setMediaId(lastId).build());
        assertEquals(size - 1, cb.queue.size());
    }

    @Test
    public void queuedTrackThatTheOpenSetLacksShowsNothingInsteadOfFailing() throws Exception {
        for (int row : new int[] {3, 4}) {                 // Sorrowful (mode 2), Glorious (mode 3)
            startService();
            queueAndPlay(openFromAudioMenu(5).get());      // "all four" leaves its 42 tracks queued
            // The set screen opens without queueing, so the 42 all-four items stay queued while
            // this set is open.
            openFromAudioMenu(row);
            Map<?, ?> catalog = row == 3 ? SorrowfulCatalog.metadataById : GloryTracks.metadataById;
            // The loop skips at least once and stops on the first queued id that this set's
            // catalog lacks.
            do cb.onSkipToNext();                          // Next, up to a track this set lacks
            while (catalog.containsKey(cb.queue.get(cb.queueIndex).getDescription().getMediaId()));
            // For that track the callback is expected to hold no metadata rather than throw.
            assertNull(cb.currentMetadata);
        }
    }

    /**
     * Reads a metadata title; the overload below reads a screen's title view instead.
     */
    static String title(MediaMetadataCompat m) { return m.getString(MediaMetadataCompat.METADATA_KEY_TITLE); }

    // ---- helpers ----
    private static android.graphics.Bitmap art(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }
    /**
     * Screens name their controller field differently, so each known name is tried. The value must
     * be a SessionConnector with a browser and a mediaController.
     */
    private static SessionConnector connector(Activity screen) {
        return (SessionConnector) any(screen, "playbackController", "musicController", "playerController");
    }
    private static TextView title(Activity screen) { return (TextView) any(screen, "titleView", "titleText"); }
    private static ImageView picture(Activity screen) { return (ImageView) any(screen, "artworkView", "imageView"); }
    /**
     * Screens keep their playing flag under one of three names; the unboxing expects a Boolean
     * field.
     */
    private static boolean playing(Activity screen) { return (Boolean) any(screen, "isPlaying", "backNavigate", "isPrayerRunning"); }

    /**
     * Returns the value of the first name found on o or a superclass, and swallows each failure.
     * The error names only the first name tried.
     */
    private static Object any(Object o, String... names) {
        for (String n : names) try { return field(o, n); } catch (Exception e) { }
        throw new AssertionError("no field " + names[0]);
    }
    /**
     * Walks from o's class up to Object, so private fields declared on a superclass are found too.
     * setAccessible lets private fields be read.
     */
    private static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
            try { Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { }
        throw new NoSuchFieldException(name);
    }
    /**
     * Five idle passes in a row give work that posts further main-thread work more chances to run
     * before the test reads state.
     */
    private static void idle() { for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(); }
}

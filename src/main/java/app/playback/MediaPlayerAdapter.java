/*
 * play(metadata) resolves the media id to an asset file through the catalog picked by
 * PlaybackPrefs.playbackMode and builds a fresh MediaPlayer only when the track changes, then
 * play() asks for audio focus and starts. pause() gives up focus and the noisy receiver. Every
 * change goes through setState, which works out the position and allowed actions and passes a
 * PlaybackStateCompat to serviceHolder. position and state are kept in step by setState alone.
 */
package app.playback;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import app.audio.NoisyAudioReceiver;
import app.prefs.PlaybackPrefs;

import java.util.Map;

/**
 * Plays the current track's audio file from the app's assets with a MediaPlayer. It holds audio
 * focus while playing, pauses when the audio becomes noisy, and reports every state change to the
 * service through serviceHolder. States are PlaybackStateCompat's: 1 stopped, 2 paused, 3 playing.
 */
public final class MediaPlayerAdapter {
    public final Context context;
    public final PlaybackListener serviceHolder;
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    public final NoisyAudioReceiver noisyReceiver;
    /**
     * Matches the broadcast sent when headphones are unplugged, which noisyReceiver reacts to.
     */
    public final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Tracks registration so the receiver is registered once and only unregistered while
     * registered; unregistering an unregistered receiver throws IllegalArgumentException.
     */
    public boolean noisyReceiverRegistered;
    /**
     * While set, pause keeps audio focus instead of abandoning it.
     */
    public boolean resumeOnFocusGain;
    public MediaPlayer mediaPlayer;
    public MediaMetadataCompat currentMetadata;
    public String currentMediaId;
    /** The position a seek asked for while not playing; -1 when the player's own position counts. */
    public int position = -1;
    /**
     * The last state passed to setState.
     */
    public int state;

    public MediaPlayerAdapter(Context context, PlaybackListener serviceHolder) {
        // The application context outlives any single screen, so the receiver and the audio
        // manager are not tied to an activity.
        this.context = context.getApplicationContext();
        this.serviceHolder = serviceHolder;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.focusListener = new AudioFocusListener(this);
        this.noisyReceiver = new NoisyAudioReceiver(this, 0);
    }

    /** Plays the track the metadata names; the same track again only resumes. */
    public void play(MediaMetadataCompat metadata) {
        currentMetadata = metadata;
        String mediaId = metadata.getDescription().getMediaId();
        String fileName = audioFileOf(mediaId);
        // A null id always reloads. For example, calling with id "a" twice loads "a" once, and the
        // second call only resumes from where the player stands.
        boolean changed = mediaPlayer == null || mediaId == null || !mediaId.equals(currentMediaId);
        if (changed) {
            currentMediaId = mediaId;
            // The old player is released first so two players never hold the audio at once.
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
            try {
                AssetFileDescriptor descriptor = context.getAssets().openFd(fileName);
                mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getLength());
                descriptor.close();
                mediaPlayer.prepare();
            } catch (Exception e) {
                throw new RuntimeException("Failed to open file: " + fileName, e);
            }
            // A new track starts from the player's own position, so a seek left pending from the
            // previous track is dropped.
            position = -1;
        }
        play();
    }

    /** Starts or resumes the loaded track once audio focus is granted. */
    public void play() {
        // Nothing loaded or already playing: returns early, so focus is not requested again and no
        // state is reported.
        if (mediaPlayer == null || mediaPlayer.isPlaying()) {
            return;
        }
        int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // If focus is denied, playback does not start and the state stays as it was.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        if (!noisyReceiverRegistered) {
            context.registerReceiver(noisyReceiver, noisyFilter);
            noisyReceiverRegistered = true;
        }
        mediaPlayer.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    public void pause() {
        if (!resumeOnFocusGain) {
            audioManager.abandonAudioFocus(focusListener);
        }
        if (noisyReceiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            noisyReceiverRegistered = false;
        }
        // PAUSED is reported only if the player was actually playing; the focus and receiver
        // cleanup above runs regardless.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Records the state and reports it, with the position and the actions it allows. */
    public void setState(int newState) {
        state = newState;
        // Stopping resets the reported position to 0.
        if (state == PlaybackStateCompat.STATE_STOPPED) {
            position = 0;
        }
        long reportPosition;
        // A pending position wins over the player's own. For example, with position 30000 a PAUSED
        // report says 30000 and keeps it, while a PLAYING report says 30000 and then clears it to
        // -1, so later reports read the live player.
        if (position >= 0) {
            reportPosition = position;
            if (state == PlaybackStateCompat.STATE_PLAYING) {
                position = -1;
            }
        } else {
            reportPosition = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        }
        // Every state allows play-from-id, play-from-search and skipping; the switch adds what
        // suits the state.
        long actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        switch (state) {
            case PlaybackStateCompat.STATE_STOPPED:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE;
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                actions |= PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP;
                break;
            // Any state other than 1, 2 or 3 gets the broadest set, play-pause included.
            default:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PAUSE;
                break;
        }
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, reportPosition, 1.0f)
                .build();
        Log.d("MediaPlayerAdapter", "setState: " + state + " at " + reportPosition);
        serviceHolder.onPlaybackStateChange(playbackState);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The audio file of a track, from the catalog of the current set. */
    private static String audioFileOf(String mediaId) {
        Map files;
        // Mode 2 is the sorrowful catalog, 3 glory, 4 luminous, 5 the full catalog; any other mode
        // falls back to the joyful tracks.
        switch (PlaybackPrefs.playbackMode) {
            case 2:
                files = SorrowfulCatalog.audioFileNames;
                break;
            case 3:
                files = GloryTracks.audioFileById;
                break;
            case 4:
                files = LuminousTracks.audioFileById;
                break;
            case 5:
                files = TrackCatalog.audioFileById;
                break;
            default:
                files = JoyfulTracks.audioFileById;
                break;
        }
        // An id missing from the chosen map yields null, which makes play(metadata) fail when it
        // opens the file.
        return (String) files.get(mediaId);
    }
}

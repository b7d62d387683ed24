/*
 * Handles media session commands for the music service by keeping its own play queue, a cursor
 * into it and the metadata of the current item. Adding or removing items edits the list and
 * republishes it to the session. onPrepare resolves the item under the cursor to a media id,
 * builds metadata from the catalog chosen by PlaybackPrefs.playbackMode, publishes it and
 * activates the session. onPlay calls onPrepare only when no metadata is cached, so the skip
 * methods move the cursor, clear currentMetadata and then call onPlay. Playback, pausing, seeking
 * and teardown go through the service's MediaPlayerAdapter, with a null check on it first.
 */
package app.playback;

import app.media.MetadataBuilder;
import app.audio.NoisyAudioReceiver;
import app.prefs.PlaybackPrefs;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.telvebex.rosaryhelper.audioservice.MusicService;

import java.util.ArrayList;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
    public final MusicService service;
    /**
     * The list shown to the session; every add or remove hands this same list to setQueue.
     */
    public final ArrayList<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
    /**
     * -1 means no current item; it becomes 0 on the first add and returns to -1 only when a
     * removal empties the queue.
     */
    public int queueIndex = -1;
    /**
     * Cache for the item at queueIndex; null makes onPlay rebuild it, and it stays null after
     * onPrepare when the media id is not in the chosen catalog.
     */
    public MediaMetadataCompat currentMetadata;


    public MediaSessionCallback(final MusicService service) {
        this.service = service;

    }

    @Override
    public void onPlay() {
        final MediaMetadataCompat mediaMetadataCompat = this.currentMetadata;
        // An empty queue makes play a no-op, even if metadata is still cached from an earlier
        // item.
        if (this.queue.isEmpty()) return;
        // Metadata is built only when none is cached; onSkipToNext and
        // onSkipToPrevious clear it first so the new index gets loaded.
        if (mediaMetadataCompat == null) {
            onPrepare();
        }
        try {
            final MediaPlayerAdapter adapter = this.service.playerAdapter;
            if (adapter != null) {
                // Passes currentMetadata as onPrepare left it, which can be null for an unknown
                // id; any exception from the adapter is printed and swallowed.
                adapter.play(this.currentMetadata);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d("MusicService", "onPlayFromMediaId: MediaSession active");
    }

    @Override
    public void onAddQueueItem(MediaDescriptionCompat description) {
        final ArrayList mPlaylist = this.queue;
        // Two different descriptions can share a hash code, so this id is not a unique key;
        // removal matches items by media id instead.
        mPlaylist.add(new MediaSessionCompat.QueueItem(description, description.hashCode()));
        final int index = this.queueIndex;
        // Only the first add moves the cursor, from -1 to 0; later adds append behind the current
        // item without changing it.
        this.queueIndex = index == -1 ? 0 : index;
        MediaSessionCompat _session = this.service.mediaSessionCompat;
        if (_session != null) {
            _session.setQueue(mPlaylist);
        }
    }
    @Override
    public void onPrepare() {

        int mQueueIndex = this.queueIndex;
        final ArrayList mPlaylist = this.queue;
        // Returns early only when the cursor is -1 and the queue is empty together; other
        // out-of-range cursors, such as -1 with items queued or an index past the end after
        // removals, make get throw, which is caught below and leaves currentMetadata unchanged.
        if ((mQueueIndex < 0 && mPlaylist.isEmpty())) return;
        String mediaId;
        try {
            final MediaSessionCompat.QueueItem queueItem = (MediaSessionCompat.QueueItem)mPlaylist.get(this.queueIndex);
            mediaId = queueItem.getDescription().getMediaId();
        }catch (final Exception exception){
            exception.printStackTrace();
            return;
        }
        // The mode picks the catalog: 1 and any unlisted value use JoyfulTracks, 2
        // SorrowfulCatalog, 3 GloryTracks, 4 LuminousTracks, 5 TrackCatalog.
        // A media id that the chosen catalog lacks leaves no metadata, like a missing one.
        final int mode = PlaybackPrefs.playbackMode;

        switch (mode){
            case 2:
                if (mediaId != null && SorrowfulCatalog.metadataById.containsKey(mediaId)) {
                    Context context = this.service;
                    MediaMetadataCompat sourceMetadata = SorrowfulCatalog.metadataById.get(mediaId);
                    Bitmap iconBitmap = SorrowfulCatalog.loadIcon(context, mediaId);
                    // The catalog entry is rebuilt, not reused, so the decoded icon can be
                    // attached as ALBUM_ART; the five strings, the duration and the track number
                    // are copied across.
                    MetadataBuilder mediaMetadataBuilder = new MetadataBuilder(19);
                    for (final String key : new String[]{"android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ARTIST", "android.media.metadata.GENRE", "android.media.metadata.TITLE"}) {
                        mediaMetadataBuilder.putString(key, sourceMetadata.getString(key));
                    }
                    // putLong takes the value first and the key second, the reverse of putString.
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.DURATION"), "android.media.metadata.DURATION");
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.TRACK_NUMBER"), "android.media.metadata.TRACK_NUMBER");
                    mediaMetadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", iconBitmap);
                    MediaMetadataCompat metaData = mediaMetadataBuilder.build();
                    this.currentMetadata = metaData;
                } else {
                    this.currentMetadata = null;
                }
                break;
            case 1:
                // Joyful tracks use the catalog's own buildMetadata, the same call the default
                // case makes.
                if (mediaId != null && JoyfulTracks.metadataById.containsKey(mediaId)) {
                    currentMetadata = JoyfulTracks.buildMetadata(this.service, mediaId);
                } else {
                    currentMetadata = null;
                }
                break;
            case 3:
                if (mediaId != null && GloryTracks.metadataById.containsKey(mediaId)) {
                    Context context = this.service;
                    MediaMetadataCompat sourceMetadata = (MediaMetadataCompat) GloryTracks.metadataById.get(mediaId);
                    Bitmap iconBitmap = GloryTracks.loadIcon(context, mediaId);
                    MetadataBuilder mediaMetadataBuilder = new MetadataBuilder(19);
                    for (final String key : new String[]{"android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ARTIST", "android.media.metadata.GENRE", "android.media.metadata.TITLE"}) {
                        mediaMetadataBuilder.putString(key, sourceMetadata != null ? sourceMetadata.getString(key) : null);
                    }
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.DURATION"), "android.media.metadata.DURATION");
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.TRACK_NUMBER"), "android.media.metadata.TRACK_NUMBER");
                    mediaMetadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", iconBitmap);
                    MediaMetadataCompat metaData = mediaMetadataBuilder.build();
                    this.currentMetadata = metaData;
                } else {
                    this.currentMetadata = null;
                }
                break;
            case 4:
                if (mediaId != null && LuminousTracks.metadataById.containsKey(mediaId)) {
                    Context context = this.service;
                    MediaMetadataCompat sourceMetadata = (MediaMetadataCompat) LuminousTracks.metadataById.get(mediaId);
                    Bitmap iconBitmap = LuminousTracks.loadIcon(context, mediaId);
                    MetadataBuilder mediaMetadataBuilder = new MetadataBuilder(19);
                    for (final String key : new String[]{"android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ARTIST", "android.media.metadata.GENRE", "android.media.metadata.TITLE"}) {
                        mediaMetadataBuilder.putString(key, sourceMetadata.getString(key));
                    }
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.DURATION"), "android.media.metadata.DURATION");
                    long trackNumber = sourceMetadata.getLong("android.media.metadata.TRACK_NUMBER");

                    mediaMetadataBuilder.putLong(trackNumber, "android.media.metadata.TRACK_NUMBER");
                    mediaMetadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", iconBitmap);
                    MediaMetadataCompat metaData = mediaMetadataBuilder.build();
                    this.currentMetadata = metaData;
                } else {
                    this.currentMetadata = null;
                }
                break;
            case 5:
                if (mediaId != null && TrackCatalog.metadataById.containsKey(mediaId)) {
                    Context context = this.service;
                    MediaMetadataCompat sourceMetadata = (MediaMetadataCompat) TrackCatalog.metadataById.get(mediaId);
                    Bitmap iconBitmap = TrackCatalog.loadIcon(context, mediaId);
                    MetadataBuilder mediaMetadataBuilder = new MetadataBuilder(19);
                    for (final String key : new String[]{"android.media.metadata.MEDIA_ID", "android.media.metadata.ALBUM", "android.media.metadata.ARTIST", "android.media.metadata.GENRE", "android.media.metadata.TITLE"}) {
                        mediaMetadataBuilder.putString(key, sourceMetadata.getString(key));
                    }
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.DURATION"), "android.media.metadata.DURATION");
                    mediaMetadataBuilder.putLong(sourceMetadata.getLong("android.media.metadata.TRACK_NUMBER"), "android.media.metadata.TRACK_NUMBER");
                    mediaMetadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", iconBitmap);
                    MediaMetadataCompat metaData = mediaMetadataBuilder.build();
                    this.currentMetadata = metaData;
                } else {
                    this.currentMetadata = null;
                }
                break;
            default:
                if (mediaId != null && JoyfulTracks.metadataById.containsKey(mediaId)) {
                    currentMetadata = JoyfulTracks.buildMetadata(this.service, mediaId);
                } else {
                    currentMetadata = null;
                }
                break;


        }

        MediaSessionCompat session = this.service.mediaSessionCompat;
        if (session != null) {
            // Published even when null, so an unknown media id also replaces what the session
            // showed for the previous item.
            session.setMetadata(this.currentMetadata);
        }
        MediaSessionCompat mediaSession = this.service.mediaSessionCompat;
        // The session is activated here, on a prepare, and deactivated only in onStop.
        if (mediaSession != null && !mediaSession.isActive()) {
            MediaSessionCompat activeSession = this.service.mediaSessionCompat;
            if (activeSession != null) {
                activeSession.setActive(true);
            }
        }
    }


    @Override
    public void onRemoveQueueItem(MediaDescriptionCompat description) {
        final ArrayList mPlaylist = this.queue;
        // Walks backwards so removing index i does not shift the items still to be checked; every
        // item with a matching id is removed, not just the first.
        for (int i = mPlaylist.size() - 1; i >= 0; i--) {
            // Queue items have no equals: the item goes by its media id.
            if (TextUtils.equals(((MediaSessionCompat.QueueItem) mPlaylist.get(i)).getDescription().getMediaId(), description.getMediaId())) {
                mPlaylist.remove(i);
            }
        }
        // When items remain the cursor keeps its old value, so it may now refer to a different
        // item or lie past the end, which onPrepare's catch then absorbs.
        this.queueIndex = mPlaylist.isEmpty() ? -1 : this.queueIndex;
        MediaSessionCompat session = this.service.mediaSessionCompat;
        if (session != null) {
            session.setQueue(mPlaylist);
        }
    }


    @Override
    public void onPause() {
        final MusicService service = this.service;
        final MediaPlayerAdapter adapter = service.playerAdapter;
        if (adapter != null) {
            adapter.pause();
        }
    }


    @Override
    public void onSeekTo(long pos) {
        final MusicService service = this.service;
        final MediaPlayerAdapter playerAdapter = service.playerAdapter;
        if (playerAdapter != null && playerAdapter.mediaPlayer != null) {
            if (!playerAdapter.mediaPlayer.isPlaying()) {
                // While paused, the target is also stored in the adapter's position field,
                // truncated to int.
                int progress = (int) pos;
                playerAdapter.position = progress;
            }
            if(playerAdapter.mediaPlayer != null) {
                playerAdapter.mediaPlayer.seekTo((int) pos);
            }

            // Calls setState with the unchanged state so the adapter reruns its state handling
            // after the seek.
            playerAdapter.setState(playerAdapter.state);
        }
    }
    @Override
    public void onSkipToNext() {
        // The cursor moves first and is checked after: with 3 items and the cursor on 2 it becomes
        // 3, fails the check and is clamped back to 2.
        this.queueIndex++;
        final ArrayList mPlaylist = this.queue;
        if (this.queueIndex < mPlaylist.size()) {
            // Clearing the cache makes onPlay call onPrepare for the new index.
            currentMetadata =  null;
            onPlay();
        } else {
            Boolean end = true;
            MusicService _service = this.service;
            Context  _this =_service.getApplicationContext();
            // Going past the last item records in preferences that playback finished, then stops
            // instead of wrapping to the start.
            PlaybackPrefs.setPlaybackFinished(_this, end);
            this.queueIndex = mPlaylist.size() - 1;
            onStop();

        }
        Log.d("==========","=========service onSkipToNext>> mQueueIndex"+this.queueIndex+"===>> mPlaylist.size():"+mPlaylist.size());
    }


    @Override
    public void onSkipToPrevious() {
        final int mQueueIndex = this.queueIndex;
        // At index 0 the cursor stays put, so previous rebuilds and plays the first item again.
        if (mQueueIndex > 0) {
            --this.queueIndex;
        }
        currentMetadata =  null;
        onPlay();
    }



    @Override
    public void onStop() {
        final MusicService service = this.service;
        final MediaPlayerAdapter adapter = service.playerAdapter;
        // Same teardown as a permanent focus loss in AudioFocusListener: abandon focus, unregister
        // the noisy receiver if registered, set state 1 and release the player; the session is
        // also deactivated below.
        if (adapter != null) {
            final AudioFocusListener focusListener = adapter.focusListener;
            focusListener.controller.audioManager.abandonAudioFocus(focusListener);
            if (adapter.noisyReceiverRegistered) {
                final NoisyAudioReceiver receiver = adapter.noisyReceiver;
                adapter.context.unregisterReceiver(receiver);
                // Clearing the flag keeps a second stop from unregistering the receiver again,
                // which Android rejects with an exception.
                adapter.noisyReceiverRegistered = false;
            }
            adapter.setState(1);
            final MediaPlayer mediaPlayer = adapter.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
                // Nulling the field lets later calls see there is no player; onSeekTo, for one,
                // checks it before seeking.
                adapter.mediaPlayer = null;
            }
        }

        final MediaSessionCompat session = service.mediaSessionCompat;
        if (session != null) {
            session.setActive(false);
        }
    }
}

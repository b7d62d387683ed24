/*
 * Runs the media browser service behind playback. onCreate builds a MediaSessionCompat with a
 * MediaSessionCallback, publishes its token, sets up a MediaNotificationManager with play, pause,
 * next and previous actions, and then creates the MediaPlayerAdapter. Browser clients connect
 * through onGetRoot and list tracks through onLoadChildren. Both read PlaybackPrefs.playMode on
 * every call to pick one of five catalogs. Notification buttons come back as start intents, and
 * onStartCommand routes them into the session. onDestroy gives up audio focus, unregisters the
 * noisy receiver, releases the player and then releases the session.
 */
package com.telvebex.rosaryhelper.audioservice

import androidx.core.app.NotificationCompat.Action
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.media.session.MediaButtonReceiver
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import app.playback.PlaybackListener
import androidx.media.MediaBrowserServiceCompat
import app.playback.MediaNotificationManager
import app.playback.GloryTracks
import app.playback.JoyfulTracks
import app.playback.LuminousTracks
import app.playback.MediaPlayerAdapter
import app.playback.MediaSessionCallback
import app.playback.SorrowfulCatalog
import app.playback.TrackCatalog
import prefs.PlaybackPrefs

class MusicService : MediaBrowserServiceCompat() {
    @JvmField
    var started = false
    @JvmField
    var playerAdapter: MediaPlayerAdapter? = null
    @JvmField
    var mediaNotificationManager: MediaNotificationManager? = null
    @JvmField
    var mediaSessionCompat: MediaSessionCompat? = null

    companion object {

        const val defaultMode = 0
    }

    override fun onCreate() {
        super.onCreate()

        // Create a new MediaSession.
        mediaSessionCompat = MediaSessionCompat(this, "MusicService")

        // The callback receives the session's transport controls and media-button events; the
        // no-argument Handler delivers them on the looper of the thread running onCreate, which
        // for a service is the main thread.
        val callback = MediaSessionCallback(this)
        mediaSessionCompat?.let { it.setCallback(callback, Handler()) }
        // Handles media buttons, transport controls and queue commands
        mediaSessionCompat?.let { it.setFlags(7) }
        // A MediaBrowserServiceCompat can publish a session token only once: these checks throw on
        // a missing token or on a second assignment before the token is stored.
        val token: MediaSessionCompat.Token? = mediaSessionCompat?.sessionToken
        if (token == null) {
            throw IllegalArgumentException("Session token may not be null")
        }
        if (sessionToken != null) {
            throw IllegalStateException("The session token has already been set")
        }
        sessionToken = token


        // Create a new MediaNotificationManager
        val notificationHelper = MediaNotificationManager()
        // The helper is filled in field by field and stored in mediaNotificationManager only after
        // all four button actions are set.
        notificationHelper.service = this
        val systemNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationHelper.notificationManager = systemNotificationManager
        // Each action pairs an icon and a label resource with a media-button PendingIntent built
        // for one transport action.
        notificationHelper.playAction = Action(
            2131165414,
            getString(2131820685),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, 4L)
        )
        notificationHelper.pauseAction = Action(
            2131165412,
            getString(2131820684),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, 2L)
        )
        notificationHelper.nextAction = Action(
            2131165424,
            getString(2131820683),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, 32L)
        )
        notificationHelper.prevAction = Action(
            2131165425,
            getString(2131820687),
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, 16L)
        )
        // Clears every notification this app has posted, so no stale playback notification from an
        // earlier run of the service remains visible.
        systemNotificationManager.cancelAll()
        mediaNotificationManager = notificationHelper

        // Create a new MediaPlayerAdapter
        playerAdapter = MediaPlayerAdapter(this, PlaybackListener(this))


        Log.d("MusicService", "onCreate: MusicService creating MediaSession, and MediaNotificationManager")
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        // Reading the catalog makes sure it is initialized
        when (PlaybackPrefs.playMode) {
            // Every branch returns the same root id "1" with null extras; only the catalog that
            // gets touched differs, and a non-null root lets any client connect.
            1 -> {
                JoyfulTracks.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
            2 -> {
                SorrowfulCatalog.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
            3 -> {
                GloryTracks.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
            4 -> {
                LuminousTracks.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
            5 -> {
                TrackCatalog.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
            else -> {
                // Any mode outside 1 to 5, for example defaultMode 0, falls back to the Joyful
                // catalog, the same fallback that onLoadChildren uses.
                JoyfulTracks.metadataById
                return BrowserRoot(
                    "1", null
                )
            }
        }
    }

    /**
     * parentMediaId is not read: whatever id the client browses, it gets the flat list for the
     * current playMode, sent through a single sendResult.
     */
    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        when (PlaybackPrefs.playMode) {
            1 -> {
                result.sendResult(JoyfulTracks.buildMediaItems())
            }
            2 -> {
                val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
                // Items follow the map's value iteration order, and an empty catalog sends an
                // empty list.
                for (metadata in SorrowfulCatalog.metadataById.values) {
                    mediaItems.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description,
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
                result.sendResult(mediaItems)
            }
            3 -> {
                val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
                for (metadata in GloryTracks.metadataById.values) {
                    // If a catalog value is not a MediaMetadataCompat, this cast throws
                    // ClassCastException and onLoadChildren exits before sendResult is reached.
                    metadata as MediaMetadataCompat
                    mediaItems.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description,
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
                result.sendResult(mediaItems)
            }
            4 -> {
                val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
                for (metadata in LuminousTracks.metadataById.values) {
                    metadata as MediaMetadataCompat
                    mediaItems.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description,
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
                result.sendResult(mediaItems)
            }
            5 -> {
                val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>()
                for (metadata in TrackCatalog.metadataById.values) {
                    metadata as MediaMetadataCompat
                    mediaItems.add(
                        MediaBrowserCompat.MediaItem(
                            metadata.description,
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
                        )
                    )
                }
                result.sendResult(mediaItems)
            }
            else -> {
                result.sendResult(JoyfulTracks.buildMediaItems())
            }
        }

    }

    /**
     * Teardown order: abandon audio focus, unregister the noisy receiver, set the adapter state,
     * release the player, then detach and release the session.
     */
    override fun onDestroy() {
        if (mediaNotificationManager != null) {
            Log.d("p", "onDestroy: ")
        }

        // Stop the player adapter
        val adapter = playerAdapter
        if (adapter != null) {
            val focusListener = adapter.focusListener
            focusListener.controller.audioManager.abandonAudioFocus(focusListener)
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the flag guards the call and is cleared afterward.
            if (adapter.noisyReceiverRegistered) {
                adapter.context.unregisterReceiver(adapter.noisyReceiver)
                adapter.noisyReceiverRegistered = false
            }
            adapter.setState(1)
            val mediaPlayer = adapter.mediaPlayer
            if (mediaPlayer != null) {
                mediaPlayer.release()
                // Dropping the reference after release keeps later code from calling into a
                // released MediaPlayer.
                adapter.mediaPlayer = null
            }
        }

        // Release the media session
        val session = mediaSessionCompat
        if (session != null) {
            // Clearing the callback first means no further transport commands reach
            // MediaSessionCallback while the session is released.
            session.setCallback(null)
            session.release()
        }

        Log.d("MusicService", "onDestroy: MediaPlayerAdapter stopped, and MediaSession released")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's buttons arrive here through MediaButtonReceiver.
        MediaButtonReceiver.handleIntent(mediaSessionCompat, intent)
        // handleIntent has already ignored any intent that has no media-button key event; the
        // start mode comes from the superclass.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Swiping the app's task away ends the started state; onDestroy follows once no client is
        // still bound.
        stopSelf()
    }
}

package com.google.android.gms.internal.ads

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat

/**
 * MediaBrowserServiceCompat.Result for a list of media items, under the shrunk name MusicService's
 * onLoadChildren takes (the shrinker put it in this package; it has nothing to do with ads).
 */
typealias bv = MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>

/** sendResult: hands the loaded media items (a list of MediaBrowserCompat.MediaItem) to the browser. */
@Suppress("UNCHECKED_CAST")
fun bv.b(items: List<*>) = sendResult(items as List<MediaBrowserCompat.MediaItem>)

package mediabrowser

/** MediaBrowserServiceCompat under the name MusicService extends. */
typealias MediaBrowserServiceBase = androidx.media.MediaBrowserServiceCompat

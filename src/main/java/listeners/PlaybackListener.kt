package listeners

/** app.playback.PlaybackListener under the name MusicService imports. */
typealias PlaybackListener = app.playback.PlaybackListener

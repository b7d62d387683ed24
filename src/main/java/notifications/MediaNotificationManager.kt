package notifications

/** app.playback.MediaNotificationManager under the name MusicService imports. */
typealias MediaNotificationManager = app.playback.MediaNotificationManager

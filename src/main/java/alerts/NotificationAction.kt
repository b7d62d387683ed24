package alerts

/** NotificationCompat.Action under the name MusicService's notification buttons use. */
typealias NotificationAction = androidx.core.app.NotificationCompat.Action

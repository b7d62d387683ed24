package prefs

/**
 * The play mode as MusicService reads it: the one value kept in app.prefs.PlaybackPrefs.playbackMode
 * (1 joyful, 2 sorrowful, 3 glorious, 4 luminous, 5 all four).
 */
object PlaybackPrefs {
    val playMode: Int
        get() = app.prefs.PlaybackPrefs.playbackMode
}

package browse

import android.os.Bundle
import androidx.media.MediaBrowserServiceCompat

/** MediaBrowserServiceCompat.BrowserRoot under the name MusicService's onGetRoot returns. */
typealias BrowseRoot = MediaBrowserServiceCompat.BrowserRoot

/** A browse root named by a number: its root id is the number's text. */
fun BrowseRoot(rootId: Int, extras: Bundle?): BrowseRoot = BrowseRoot(rootId.toString(), extras)

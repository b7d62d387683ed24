package app.playback;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription callback of a SessionConnector. The library picks the framework callback by
 * API level and gives each holder its own token; the loaded children go back to the host.
 */
public final class CallbackHolder extends MediaBrowserCompat.SubscriptionCallback {
    public final SessionConnector host;

    public CallbackHolder(SessionConnector host) {
        this.host = host;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
        host.onChildrenLoaded(parentId, new ArrayList(children));
    }
}

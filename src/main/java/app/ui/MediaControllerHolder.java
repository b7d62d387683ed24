/*
 * Holds one MediaSessionCompat, fixed at construction.
 */
package app.ui;

public final class MediaControllerHolder {
    public final android.support.v4.media.session.MediaSessionCompat session;

    public MediaControllerHolder(android.support.v4.media.session.MediaSessionCompat session) {
        this.session = session;
    }
}

package app.ui;

/**
 * Holds one session reference, fixed at construction.
 */
public final class MediaControllerHolder {
    public final android.support.v4.media.session.C_2 session;

    public MediaControllerHolder(android.support.v4.media.session.C_2 session) {
        this.session = session;
    }
}

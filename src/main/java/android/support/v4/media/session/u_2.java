package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

/**
 * MediaSessionCompat.Callback under its shrunk name, for MediaSessionCallback: the session's
 * commands arrive at the shrunk methods (b add queue item, c pause, d play, e prepare, f remove
 * queue item, g seek, h next, i previous, j stop), which do nothing unless overridden.
 */
public abstract class u_2 extends MediaSessionCompat.Callback {

    public void b(MediaDescriptionCompat description) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f(MediaDescriptionCompat description) {
    }

    public void g(long pos) {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }

    @Override
    public void onAddQueueItem(MediaDescriptionCompat description) {
        b(description);
    }

    @Override
    public void onPause() {
        c();
    }

    @Override
    public void onPlay() {
        d();
    }

    @Override
    public void onPrepare() {
        e();
    }

    @Override
    public void onRemoveQueueItem(MediaDescriptionCompat description) {
        f(description);
    }

    @Override
    public void onSeekTo(long pos) {
        g(pos);
    }

    @Override
    public void onSkipToNext() {
        h();
    }

    @Override
    public void onSkipToPrevious() {
        i();
    }

    @Override
    public void onStop() {
        j();
    }
}

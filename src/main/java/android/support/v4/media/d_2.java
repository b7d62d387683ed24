package android.support.v4.media;

/**
 * MediaBrowserCompat.ConnectionCallback under its shrunk name, kind 0 (ConnectionTask): the
 * browser's onConnected reaches o(), which does nothing unless overridden. (Kind 1, a grid span
 * lookup, is app/solmelia/ui/SpanSizeLookup on the real GridLayoutManager.SpanSizeLookup.)
 */
public class d_2 extends MediaBrowserCompat.ConnectionCallback {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    public void o() {
    }

    @Override
    public void onConnected() {
        o();
    }
}

package O0;

import android.net.Uri;

/** One content-URI trigger (WorkManager's ContentUriTriggers.Trigger): the URI and whether its descendants count. */
public final class d_2 {
    public final Uri a;
    public final boolean b;

    public d_2(Uri uri, boolean triggerForDescendants) {
        this.a = uri;
        this.b = triggerForDescendants;
    }
}

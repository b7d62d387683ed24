package app.ui;

import android.view.View;

/** Where a host's fragments put their views: findView looks one up, hasView says if any exist. */
public abstract class ActivityHostBase {
    public abstract View findView(int id);

    public abstract boolean hasView();
}

/*
 * Lazily creates one shared f_2 and hands the same instance to every caller. Locking on the holder
 * keeps concurrent first calls from creating two instances.
 */
package app.util;

import P0.f_2;

import android.content.Context;

public final class DelegateHolder {

    public static final DelegateHolder instance;

    static {
        instance = new DelegateHolder();
    }

    public f_2 delegate = null;

    public static f_2 getDelegate(Context ctx) {
        synchronized (instance) {
            DelegateHolder holder = instance;
            if (holder.delegate == null) {
                // The application context is preferred, so the shared instance does not hold on to
                // a short-lived context; ctx is used only when it has none.
                Context appCtx = (ctx.getApplicationContext() != null)
                        ? ctx.getApplicationContext()
                        : ctx;
                holder.delegate = new f_2(appCtx);
            }
            return holder.delegate;
        }
    }
}

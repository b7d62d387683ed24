// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Xd): the SDK's
// shared executors: a the background pool, f the fallback that runs a task on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

public final class Xd {
    public static final Wd a = new Wd(Executors.newCachedThreadPool());
    public static final Wd f = new Wd(Runnable::run);

    private Xd() {
    }
}

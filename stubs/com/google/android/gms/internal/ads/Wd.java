// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Wd): an executor
// the SDK runs its work on (it hands each task to the executor it wraps).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Wd implements Executor {
    public final Executor a;

    public Wd(Executor executor) {
        this.a = executor;
    }

    @Override
    public void execute(Runnable command) {
        a.execute(command);
    }
}

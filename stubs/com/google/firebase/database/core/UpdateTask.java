// Stand-in for the realtime database client's update-children task: writes a merge below a
// reference.
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.Pair;

import java.util.Map;

public final class UpdateTask implements Runnable {
    private final com.google.android.gms.internal.ads.nr ref;
    private final CompoundWrite merge;
    private final Pair pair;
    private final Map updates;

    public UpdateTask(com.google.android.gms.internal.ads.nr ref, CompoundWrite merge, Pair pair, Map updates, int kind, boolean unused) {
        this.ref = ref;
        this.merge = merge;
        this.pair = pair;
        this.updates = updates;
    }

    @Override
    public void run() {
        ref.m.updateChildren(ref.n, merge, (j3.f_2.CompletionListener) pair.second, updates);
    }
}

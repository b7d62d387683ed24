// Stand-in for the realtime database client's set-value task: writes one node at a reference.
package com.google.firebase.database.core;

import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.snapshot.Node;

public final class WriteTask implements Runnable {
    private final com.google.android.gms.internal.ads.nr ref;
    private final Node node;
    private final Pair pair;

    public WriteTask(com.google.android.gms.internal.ads.nr ref, Node node, Pair pair, int kind) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        ref.m.setValue(ref.n, node, (j3.f_2.CompletionListener) pair.second);
    }
}

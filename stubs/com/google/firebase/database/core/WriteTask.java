// Stand-in for the realtime database client's set-value task: writes one node at a reference.
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.snapshot.Node;

public final class WriteTask implements Runnable {
    private final Query ref;
    private final Node node;
    private final Pair pair;

    public WriteTask(Query ref, Node node, Pair pair, int kind) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        ref.repo.setValue(ref.path, node, (DatabaseReference.CompletionListener) pair.second);
    }
}

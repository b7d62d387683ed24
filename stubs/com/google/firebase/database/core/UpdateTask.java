// Stand-in for the realtime database client's update-children task: writes a merge below a
// reference.
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.utilities.Pair;

import java.util.Map;

public final class UpdateTask implements Runnable {
    private final Query ref;
    private final CompoundWrite merge;
    private final Pair pair;
    private final Map updates;

    public UpdateTask(Query ref, CompoundWrite merge, Pair pair, Map updates, int kind, boolean unused) {
        this.ref = ref;
        this.merge = merge;
        this.pair = pair;
        this.updates = updates;
    }

    @Override
    public void run() {
        ref.repo.updateChildren(ref.path, merge, (DatabaseReference.CompletionListener) pair.second, updates);
    }
}

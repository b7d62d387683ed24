// Stand-in for the realtime database's DataSnapshot: the value at a place when it was read.
package com.google.firebase.database;

import com.google.firebase.database.snapshot.Node;

public class DataSnapshot {
    private final j3.f_2 ref;
    private final Node node;

    public DataSnapshot(j3.f_2 ref, Node node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return !node.isEmpty();
    }

    public Object getValue() {
        return node.getValue();
    }
}

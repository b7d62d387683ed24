// Stand-in for the realtime database client's EmptyNode: the node of a place holding nothing.
package com.google.firebase.database.snapshot;

import java.util.TreeMap;

public final class EmptyNode extends Node {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
        super(null, new TreeMap<>(), null);
    }
}

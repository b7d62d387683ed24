// Stand-in for the realtime database client's ValueEventRegistration: tells a ValueEventListener
// the whole result of its query, at once and after every change.
package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.List;

public final class ValueEventRegistration extends EventRegistration {
    public ValueEventRegistration(Repo repo, ValueEventListener listener, t3.g_2 spec) {
        super(repo, listener, spec);
    }

    @Override
    void deliver(List<NamedNode> oldView, List<NamedNode> newView) {
        if (oldView != null && oldView.equals(newView)) {
            return;
        }
        Node node = EmptyNode.INSTANCE;
        for (NamedNode child : newView) {
            node = node.withChild(child.key, child.node);
        }
        j3.f_2 ref = new j3.f_2(repo, spec.path);
        ((ValueEventListener) listener).onDataChange(new DataSnapshot(ref, node));
    }
}

// Stand-in for the realtime database client's ChildEventRegistration: tells a ChildEventListener
// each child added, changed, moved or removed in the result of its query.
package com.google.firebase.database.core;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import java.util.List;

public final class ChildEventRegistration extends EventRegistration {
    public ChildEventRegistration(Repo repo, ChildEventListener listener, t3.g_2 spec) {
        super(repo, listener, spec);
    }

    private DataSnapshot snapshot(NamedNode child) {
        j3.f_2 ref = new j3.f_2(repo, spec.path.child(child.key));
        return new DataSnapshot(ref, child.node);
    }

    private static int indexOf(List<NamedNode> list, ChildKey key) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).key.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    void deliver(List<NamedNode> oldView, List<NamedNode> newView) {
        ChildEventListener l = (ChildEventListener) listener;
        // Removals first, then the new children in order: each event leaves the listener's list
        // equal to the new result up to that child.
        List<NamedNode> current = new ArrayList<>();
        if (oldView != null) {
            for (NamedNode old : oldView) {
                if (indexOf(newView, old.key) < 0) {
                    l.onChildRemoved(snapshot(old));
                } else {
                    current.add(old);
                }
            }
        }
        for (int i = 0; i < newView.size(); i++) {
            NamedNode child = newView.get(i);
            String previous = i == 0 ? null : newView.get(i - 1).key.name;
            int at = indexOf(current, child.key);
            if (at < 0) {
                current.add(i, child);
                l.onChildAdded(snapshot(child), previous);
                continue;
            }
            NamedNode old = current.get(at);
            if (!old.node.equals(child.node)) {
                current.set(at, child);
                l.onChildChanged(snapshot(child), previous);
            }
            if (at != i) {
                current.remove(at);
                current.add(i, child);
                l.onChildMoved(snapshot(child), previous);
            }
        }
    }
}

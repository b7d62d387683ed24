// Stand-in for the realtime database client's Repo, with the server's part kept in this process:
// one tree of values, the writes made to it, and the listeners told of changes on the main thread.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Repo {
    public final Clock clock = Clock.systemUTC();
    private Node root = EmptyNode.INSTANCE;
    private final CopyOnWriteArrayList<EventRegistration> registrations = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    /** Runs a database task; the tree is changed under the repo's lock. */
    public void schedule(Runnable task) {
        // The task runs at once on the caller's thread, under the repo's lock. The real Repo
        // queues it to run later on its own database thread.
        synchronized (this) {
            task.run();
        }
    }

    private synchronized void post(Runnable r) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(r);
    }

    public synchronized Node rootNode() {
        return root;
    }

    public synchronized void setValue(Path path, Node node, j3.f_2.CompletionListener onComplete) {
        root = root.withNodeAt(path, node);
        raiseEvents();
        complete(onComplete, path);
    }

    /** Writes every entry of the merge below path in one step. */
    public synchronized void updateChildren(Path path, CompoundWrite merge, j3.f_2.CompletionListener onComplete,
                                            Map<String, Object> unparsedUpdates) {
        // unparsedUpdates is ignored; only the merge is written.
        Node node = root.childAt(path);
        root = root.withNodeAt(path, merge.applyTo(node));
        raiseEvents();
        complete(onComplete, path);
    }

    private void complete(final j3.f_2.CompletionListener onComplete, Path path) {
        if (onComplete != null) {
            final j3.f_2 ref = new j3.f_2(this, path);
            // The error passed here is always null, so every write reports success. The real
            // client passes the server's error when a write is refused.
            post(() -> onComplete.onComplete(null, ref));
        }
    }

    public synchronized void addEventRegistration(EventRegistration registration) {
        registrations.add(registration);
        update(registration);
    }

    public synchronized void removeEventRegistration(EventRegistration registration) {
        for (EventRegistration r : registrations) {
            if (r.equals(registration)) {
                r.removed = true;
                registrations.remove(r);
            }
        }
    }

    private void raiseEvents() {
        for (EventRegistration registration : registrations) {
            update(registration);
        }
    }

    private void update(final EventRegistration registration) {
        final List<NamedNode> oldView = registration.lastView;
        final List<NamedNode> newView = viewOf(registration.spec);
        if (oldView != null && oldView.equals(newView)) {
            return;
        }
        registration.lastView = newView;
        post(() -> {
            if (!registration.removed) {
                registration.deliver(oldView, newView);
            }
        });
    }

    /** The children a query holds now: ordered by its index, cut to its limit. */
    List<NamedNode> viewOf(t3.g_2 spec) {
        t3.f_2 params = spec.params;
        Node node = root.childAt(spec.path);
        List<NamedNode> sorted = new ArrayList<>(new IndexedNode(node, params.g).sorted());
        List<NamedNode> view = sorted;
        if (params.d() && view.size() > params.a) {
            if (params.b == t3.f_2.VIEW_FROM_RIGHT) {
                view = new ArrayList<>(view.subList(view.size() - params.a, view.size()));
            } else {
                view = new ArrayList<>(view.subList(0, params.a));
            }
        }
        return new NamedNodeList(view);
    }

    /** A list of children that compares by keys and nodes. */
    static final class NamedNodeList extends ArrayList<NamedNode> {
        NamedNodeList(List<NamedNode> list) {
            super(list);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof List) || ((List<?>) o).size() != size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                NamedNode a = get(i);
                NamedNode b = (NamedNode) ((List<?>) o).get(i);
                if (!a.key.equals(b.key) || !a.node.equals(b.node)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return size();
        }
    }
}

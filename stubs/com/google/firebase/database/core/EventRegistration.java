// Stand-in for the realtime database client's EventRegistration: one listener on one query. The
// repo keeps the children it last told the listener about and hands it the changes.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.NamedNode;

import java.util.List;

public abstract class EventRegistration {
    public final Repo repo;
    public final Object listener;
    public final t3.g_2 spec;
    /** Children last delivered, in query order; null before the first delivery. */
    List<NamedNode> lastView;
    volatile boolean removed;

    protected EventRegistration(Repo repo, Object listener, t3.g_2 spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    /** Called on the main thread with the query's old and new children. */
    abstract void deliver(List<NamedNode> oldView, List<NamedNode> newView);

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((EventRegistration) o).listener == listener
                && ((EventRegistration) o).spec.equals(spec);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + spec.hashCode();
    }
}

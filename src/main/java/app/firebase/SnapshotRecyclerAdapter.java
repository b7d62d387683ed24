/*
 * Shows a FirebaseSnapshotList in a RecyclerView and ties listening to the owner's lifecycle. On
 * start the adapter joins the list's listeners, replays the current snapshots as insertions and,
 * if it is the first listener, builds child and value registrations for the query; on stop the
 * last listener to leave clears the snapshots and model cache and passes matching registrations to
 * the query. Change codes from the list arrive through dispatchChange and become RecyclerView
 * notifications. Item count is zero whenever the adapter isn't listening.
 */
package app.firebase;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ChangeListener;
import app.holders.Contact;
import app.holders.ContactHolder;
import app.solmelia.ui.RequestDetailClickListener;
import app.solmelia.ui.RequestListAdapter;
import app.util.ChangeTypes;

import com.google.android.gms.internal.ads.nr;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SnapshotRecyclerAdapter extends RecyclerView.Adapter implements ChangeListener, LifecycleObserver {

    public final FirebaseSnapshotList snapshotList;

    /**
     * The argument's target must be a FirebaseSnapshotList, or construction throws
     * ClassCastException.
     */
    public SnapshotRecyclerAdapter(CompositeCallback arrayList) {

        this.snapshotList = (FirebaseSnapshotList) arrayList.target;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cleanup(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }
    // items are only reported while this adapter is listening
    @Override
    public final int getItemCount() {
        FirebaseSnapshotList list = this.snapshotList;
        // startListening adds this adapter before replaying, so the full size is already reported
        // when the replayed insertions arrive; with 3 snapshots the count is 0 before start and 3
        // after.
        if (list.listeners.contains(this)) {
            return list.size();
        }
        return 0;
    }
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reading through the list parses the snapshot into its model on a cache miss.
        Object model = snapshotList.get(position);
        // Binding assumes this adapter is a RequestListAdapter and its holders are
        // ContactHolders; any other subclass fails these casts.
        RequestListAdapter adapter = (RequestListAdapter) this;
        ContactHolder vh = (ContactHolder) holder;
        Contact snap = (Contact) model;
        ((DataSnapshot) adapter.snapshotList.snapshots.get(position)).getKey();
        vh.itemView.setOnClickListener(new RequestDetailClickListener(adapter.owner, snap, position));
        Drawable drawable = ContextCompat.getDrawable(adapter.owner.requireActivity(), 2131165383);
        // mutate gives this row its own drawable state, so the colour filter doesn't tint other
        // users of the same resource; position 10, for example, picks palette[1].
        Drawable drawable2 = drawable.mutate();
        // items cycle through nine palette colours
        drawable2.setColorFilter(adapter.owner.palette[position % 9], PorterDuff.Mode.MULTIPLY);
        vh.bindToEvents(snap, adapter.owner.requireActivity(), drawable2);
        View jProgressBar = adapter.owner.progressBar;
        // Binding any row hides the progress view (8 is View.GONE).
        if (jProgressBar != null) {
            jProgressBar.setVisibility(8);
        }
    }
    /**
     * newIndex carries the change code; ChangeTypes.indexOf results 0 to 3 select insert, change,
     * remove or move, and any other result throws IllegalStateException. For a move, oldIndex is
     * the source and index the destination.
     */
    public final void dispatchChange(Object obj, int newIndex, int index, int oldIndex) {
        DataSnapshot snapshot = (DataSnapshot) obj;
        switch (ChangeTypes.indexOf(newIndex)) {
            case 0:
                notifyItemInserted(index);
                return;
            case 1:
                notifyItemChanged(index);
                return;
            case 2:
                notifyItemRemoved(index);
                return;
            case 3:
                notifyItemMoved(oldIndex, index);
                return;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startListening() {
        FirebaseSnapshotList customSnapshotList = snapshotList;
        // An adapter already listening ignores a repeated start.
        if (!customSnapshotList.listeners.contains(this)) {
            CopyOnWriteArrayList listeners = customSnapshotList.listeners;
            // Emptiness is read before adding, so only the transition from no listeners to one
            // creates registrations.
            boolean empty = listeners.isEmpty();
            listeners.add(this);

            for (int i = 0; i < customSnapshotList.size(); i++) {
                dispatchChange(customSnapshotList.snapshots.get(i), 1, i, -1);
            }

            // the first listener registers the query's listeners
            if (empty) {
                nr query = customSnapshotList.query;
                t3.f_2 options = (t3.f_2) query.o_3;
                // Both registrations share the repo, this list and a spec built from the query's
                // path and options.
                ChildEventRegistration childRegistration = new ChildEventRegistration((Repo) query.m, customSnapshotList, new t3.g_2(
                        (Path) query.n, options));
                query.d(childRegistration);

                ValueEventRegistration valueRegistration = new ValueEventRegistration((Repo) query.m, customSnapshotList, new t3.g_2(
                        (Path) query.n, options));
                query.d(valueRegistration);
            }
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopListening() {
        FirebaseSnapshotList customSnapshotList = snapshotList;
        CopyOnWriteArrayList listeners = customSnapshotList.listeners;
        // Emptiness is read before removal, so the condition holds only when this call removed the
        // last listener. With two adapters listening, the first stop only leaves, and the second
        // clears and unregisters.
        boolean empty = listeners.isEmpty();
        listeners.remove(this);
        // the last listener clears the data and removes the query's listeners
        if (listeners.isEmpty() && !empty) {
            // Clearing snapshots and cache means the next start replays only data delivered after
            // registering again.
            customSnapshotList.clear();
            ((LruCache) customSnapshotList.cacheHolder.entries).evictAll();
            nr query = customSnapshotList.query;
            t3.f_2 options = (t3.f_2) query.o_3;

            // New registration objects are built and passed to query.C in the reverse of start's
            // order: value first, then child.
            ValueEventRegistration valueRegistration = new ValueEventRegistration((Repo) query.m, customSnapshotList, new t3.g_2(
                    (Path) query.n, options));
            query.C(valueRegistration);

            ChildEventRegistration childRegistration = new ChildEventRegistration((Repo) query.m, customSnapshotList, new t3.g_2(
                    (Path) query.n, options));
            query.C(childRegistration);
        }
    }
}

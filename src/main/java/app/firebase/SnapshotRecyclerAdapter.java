package app.firebase;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;

import androidx.lifecycle.k_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.c0_2;

import app.compat.DrawableLoader;
import app.database.Snapshot;
import app.events.ChangeListener;
import app.holders.RequestModel;
import app.holders.RequestViewHolder;
import app.query.ListenSpec;
import app.query.QueryOptions;
import app.repo.ChildRegistration;
import app.repo.NodePath;
import app.repo.Repository;
import app.repo.ValueRegistration;
import app.solmelia.ui.RequestDetailClickListener;
import app.solmelia.ui.RequestListAdapter;
import app.util.ChangeTypes;

import com.google.android.gms.internal.ads.nr;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SnapshotRecyclerAdapter extends E_2 implements ChangeListener, r_2 {

    public final FirebaseSnapshotList snapshotList;

    /**
     * The callback's target must be a FirebaseSnapshotList, or construction fails with
     * ClassCastException.
     */
    public SnapshotRecyclerAdapter(CompositeCallback arrayList) {

        this.snapshotList = (FirebaseSnapshotList) arrayList.target;

    }

    @z_2(k_2.ON_DESTROY)
    public void cleanup(s_2 owner) {
        owner.e().f(this);
    }
    // items are only reported while this adapter is listening
    @Override
    public final int e() {
        FirebaseSnapshotList list = this.snapshotList;
        if (list.listeners.contains(this)) {
            return list.size();
        }
        return 0;
    }
    @Override public final void l(c0_2 holder, int position) {
        Object model = snapshotList.get(position);
        // Binding assumes this adapter is a RequestListAdapter and its holders are
        // RequestViewHolders; any other subclass fails these casts.
        RequestListAdapter adapter = (RequestListAdapter) this;
        RequestViewHolder vh = (RequestViewHolder) holder;
        RequestModel snap = (RequestModel) model;
        ((Snapshot) adapter.snapshotList.snapshots.get(position)).reference.key();
        vh.itemView.setOnClickListener(new RequestDetailClickListener(adapter.owner, snap, position));
        Drawable drawable = DrawableLoader.load(adapter.owner.hostActivity(), 2131165383);
        // mutate gives this row its own drawable state, so the filter does not tint other uses of
        // the resource. Position 10 takes palette[1].
        Drawable drawable2 = drawable.mutate();
        // items cycle through nine palette colours
        drawable2.setColorFilter(adapter.owner.palette[position % 9], PorterDuff.Mode.MULTIPLY);
        vh.bindToEvents(snap, adapter.owner.hostActivity(), drawable2);
        View jProgressBar = adapter.owner.progressBar;
        if (jProgressBar != null) {
            // 8 is View.GONE: the progress bar is hidden as soon as any row binds.
            jProgressBar.setVisibility(8);
        }
    }
    public final void dispatchChange(Object obj, int newIndex, int index, int oldIndex) {
        Snapshot snapshot = (Snapshot) obj;
        // ChangeTypes.indexOf must map the code to 0 through 3; anything else throws
        // IllegalStateException. Only a move uses oldIndex.
        switch (ChangeTypes.indexOf(newIndex)) {
            case 0:
                this.l.e(index);
                return;
            case 1:
                this.l.d(index);
                return;
            case 2:
                this.l.f(index);
                return;
            case 3:
                this.l.c(oldIndex, index);
                return;
            default:
                throw new IllegalStateException("Incomplete case statement");
        }
    }

    @z_2(k_2.ON_START)
    public void startListening() {
        FirebaseSnapshotList customSnapshotList = snapshotList;
        if (!customSnapshotList.listeners.contains(this)) {
            CopyOnWriteArrayList listeners = customSnapshotList.listeners;
            boolean empty = listeners.isEmpty();
            // Added before the replay, because e() reports no items until this adapter is a
            // listener.
            listeners.add(this);

            // Existing snapshots are replayed as code 1 at their own index so that a newly added
            // adapter catches up.
            for (int i = 0; i < customSnapshotList.size(); i++) {
                dispatchChange(customSnapshotList.snapshots.get(i), 1, i, -1);
            }

            // the first listener registers the query's listeners
            if (empty) {
                nr query = customSnapshotList.query;
                QueryOptions options = (QueryOptions) query.o_3;
                ChildRegistration childRegistration = new ChildRegistration((Repository) query.m, customSnapshotList, new ListenSpec(
                        (NodePath) query.n, options));
                query.d(childRegistration);

                ValueRegistration valueRegistration = new ValueRegistration((Repository) query.m, customSnapshotList, new ListenSpec(
                        (NodePath) query.n, options));
                query.d(valueRegistration);
            }
        }
    }
    @z_2(k_2.ON_STOP)
    public void stopListening() {
        FirebaseSnapshotList customSnapshotList = snapshotList;
        CopyOnWriteArrayList listeners = customSnapshotList.listeners;
        // Taken before removal: the cleanup below runs only when this call takes the list from
        // non-empty to empty.
        boolean empty = listeners.isEmpty();
        listeners.remove(this);
        // the last listener clears the data and removes the query's listeners
        if (listeners.isEmpty() && !empty) {
            // Snapshots and cached models are both dropped, so a later start converts every
            // snapshot again.
            customSnapshotList.clear();
            ((LruCache) customSnapshotList.cacheHolder.entries).evictAll();
            nr query = customSnapshotList.query;
            QueryOptions options = (QueryOptions) query.o_3;

            ValueRegistration valueRegistration = new ValueRegistration((Repository) query.m, customSnapshotList, new ListenSpec(
                    (NodePath) query.n, options));
            // Registrations are removed value first, then child, the reverse of the order in
            // startListening.
            query.C(valueRegistration);

            ChildRegistration childRegistration = new ChildRegistration((Repository) query.m, customSnapshotList, new ListenSpec(
                    (NodePath) query.n, options));
            query.C(childRegistration);
        }
    }
}

package app.firebase;

import android.util.Log;
import android.util.LruCache;

import app.cache.SnapshotCache;
import app.database.ChildListener;
import app.database.Snapshot;
import app.database.SnapshotError;
import app.database.SnapshotException;
import app.database.ValueListener;
import app.events.ChangeListener;
import app.mapping.ValueMapper;
import app.parse.MetadataBuilder;

import com.google.android.gms.internal.ads.nr;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ordered snapshots whose models are converted on first read and cached by key; listeners are the
 * adapters that receive change events.
 */
public final class FirebaseSnapshotList extends AbstractList implements ChildListener, ValueListener {

    public final SnapshotCache cacheHolder;
    public final ArrayList snapshots;

    public final CopyOnWriteArrayList listeners;
    public final nr query;

    public FirebaseSnapshotList(nr query, MetadataBuilder metadataBuilder) {
        super();
        this.listeners = new CopyOnWriteArrayList();

        this.cacheHolder = new SnapshotCache(metadataBuilder);
        this.snapshots = new ArrayList();
        this.query = query;
    }

    /**
     * Linear search; a missing key throws IllegalArgumentException and never returns -1.
     */
    public int indexOfKey(String key) {
        int index = 0;
        for (Snapshot snapshot : (ArrayList<Snapshot>) this.snapshots) {
            if (snapshot.reference.key().equals(key)) {
                return index;
            }

            ++index;
        }

        throw new IllegalArgumentException("Key not found");
    }

    public int size() {
        return this.snapshots.size();
    }

    public void notifyChange(Object obj, int newIndex, int index, int oldIndex) {
        // removed and moved entries drop their cached model
        if (newIndex == 2 || newIndex == 3) {
            ((LruCache) cacheHolder.entries).remove(((Snapshot) obj).reference.key());
        }
        // Every listener must be a SnapshotRecyclerAdapter. The copy-on-write list iterates a
        // snapshot, so listeners may be added or removed during dispatch.
        for (SnapshotRecyclerAdapter listener : (CopyOnWriteArrayList<app.firebase.SnapshotRecyclerAdapter>) this.listeners) {
            listener.dispatchChange(obj, newIndex, index, oldIndex);
        }
    }

    /**
     * Only the snapshot list is emptied; cached models stay until they are evicted separately.
     */
    public void clear() {
        snapshots.clear();
    }

    @Override
    public final void onItemChanged(Snapshot snapshot) {
    }

    @Override
    public final Object get(int index) {
        Object obj = snapshots.get(index);
        SnapshotCache cache = cacheHolder;
        Snapshot snap = (Snapshot) obj;
        String path = snap.reference.key();
        LruCache map = (LruCache) cache.entries;

        Object model = map.get(path);
        if (model == null) {
            MetadataBuilder fun = (MetadataBuilder) cache.parser;
            Object value = snap.data.holder.getValue();
            Class clazz = (Class) fun.modelClass;
            model = ValueMapper.convert(value, clazz);

            // LruCache rejects null values, so conversion must give a non-null model for every
            // snapshot.
            map.put(path, model);
        }

        return model;
    }

    @Override
    public final void onError(SnapshotError error) {
        // The error is logged once per registered listener, and not at all when none is
        // registered.
        for (ChangeListener listener : (CopyOnWriteArrayList<ChangeListener>) this.listeners) {
            Log.w("FirebaseRecyclerAdapter", new SnapshotException("Firebase Database error: " + error.message));
        }
    }
}

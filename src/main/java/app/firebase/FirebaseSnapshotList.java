/*
 * Mirrors a database query's children as an ordered list of DataSnapshots, updated from child
 * events and positioned by each event's previousChildName. Every mutation is followed by
 * notifyChange, which evicts stale parsed models from the LRU cache and forwards a change code and
 * positions to each registered SnapshotRecyclerAdapter. Reading through get lazily converts a
 * snapshot's value to the parser's model class and caches it by key. Adapters add and remove
 * themselves in listeners.
 */
package app.firebase;

import android.util.Log;
import android.util.LruCache;

import app.cache.SnapshotCache;
import app.events.ChangeListener;
import app.parse.SnapshotParser;

import com.google.android.gms.internal.ads.nr;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseSnapshotList extends AbstractList implements ChildEventListener, ValueEventListener {

    /**
     * Holds an LruCache of parsed models keyed by snapshot key, plus the parser whose modelClass
     * get converts to.
     */
    public final SnapshotCache cacheHolder;
    public final ArrayList snapshots;

    /**
     * Copy-on-write, so dispatch loops iterate a fixed copy even if an adapter starts or stops
     * during a callback; notifyChange casts each entry to SnapshotRecyclerAdapter.
     */
    public final CopyOnWriteArrayList listeners;
    public final nr query;

    public FirebaseSnapshotList(nr query, SnapshotParser parser) {
        super();
        this.listeners = new CopyOnWriteArrayList();

        this.cacheHolder = new SnapshotCache(parser);
        this.snapshots = new ArrayList();
        this.query = query;
    }

    /**
     * Linear scan, so each event costs time proportional to the list size; an unknown key throws
     * IllegalArgumentException rather than returning -1. For [a, b, c], key b gives 1.
     */
    public int indexOfKey(String key) {
        int index = 0;
        for (DataSnapshot snapshot : (ArrayList<DataSnapshot>) this.snapshots) {
            if (snapshot.getKey().equals(key)) {
                return index;
            }

            ++index;
        }

        throw new IllegalArgumentException("Key not found");
    }

    public int size() {
        return this.snapshots.size();
    }

    /**
     * newIndex carries the change code, index and oldIndex the positions. Eviction happens before
     * dispatch, so an adapter rebinding a changed row parses the new value; added and moved
     * entries keep their cached model.
     */
    public void notifyChange(Object obj, int newIndex, int index, int oldIndex) {
        // changed and removed entries drop their cached model
        if (newIndex == 2 || newIndex == 3) {
            ((LruCache) cacheHolder.entries).remove(((DataSnapshot) obj).getKey());
        }
        for (SnapshotRecyclerAdapter listener : (CopyOnWriteArrayList<app.firebase.SnapshotRecyclerAdapter>) this.listeners) {
            listener.dispatchChange(obj, newIndex, index, oldIndex);
        }
    }

    /**
     * Only drops snapshots; cached models stay until evicted separately, as stopListening does.
     */
    public void clear() {
        snapshots.clear();
    }

    // Codes given to the listeners: 1 added, 2 changed, 3 removed, 4 moved.
    @Override
    public final void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // A null previousChildName puts the child first; otherwise it goes right after that
        // sibling. For [a, b], adding c after a gives index 1 and [a, c, b].
        int index = 0;
        if (previousChildName != null) {
            index = indexOfKey(previousChildName) + 1;
        }
        snapshots.add(index, snapshot);
        notifyChange(snapshot, 1, index, -1);
    }

    @Override
    public final void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        int index = indexOfKey(snapshot.getKey());
        snapshots.set(index, snapshot);
        notifyChange(snapshot, 2, index, -1);
    }

    @Override
    public final void onChildRemoved(DataSnapshot snapshot) {
        int index = indexOfKey(snapshot.getKey());
        snapshots.remove(index);
        notifyChange(snapshot, 3, index, -1);
    }

    @Override
    public final void onChildMoved(DataSnapshot snapshot, String previousChildName) {
        // Removing first means the target index is computed on the shortened list. For [a, b, c]
        // moving a after c: oldIndex 0, the list becomes [b, c], c is at 1, so a is inserted at 2
        // and listeners get code 4 with 2 and 0.
        int oldIndex = indexOfKey(snapshot.getKey());
        snapshots.remove(oldIndex);
        int newIndex = previousChildName == null ? 0 : indexOfKey(previousChildName) + 1;
        snapshots.add(newIndex, snapshot);
        notifyChange(snapshot, 4, newIndex, oldIndex);
    }

    /**
     * Value events change nothing here; the list follows child events only.
     */
    @Override
    public final void onDataChange(DataSnapshot snapshot) {
    }

    @Override
    public final Object get(int index) {
        Object obj = snapshots.get(index);
        SnapshotCache cache = cacheHolder;
        DataSnapshot snap = (DataSnapshot) obj;
        String path = snap.getKey();
        LruCache map = (LruCache) cache.entries;

        // A hit returns the same model object on each call until a change, a removal, size
        // eviction or evictAll drops it.
        Object model = map.get(path);
        if (model == null) {
            SnapshotParser fun = cache.parser;
            Object value = snap.getValue();
            Class clazz = (Class) fun.modelClass;
            model = CustomClassMapper.convert(value, clazz);

            map.put(path, model);
        }

        return model;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // One warning is logged per listener, so with no listeners nothing is logged.
        for (ChangeListener listener : (CopyOnWriteArrayList<ChangeListener>) this.listeners) {
            Log.w("FirebaseRecyclerAdapter", new DatabaseException("Firebase Database error: " + error.getMessage()));
        }
    }
}

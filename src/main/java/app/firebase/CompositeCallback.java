/*
 * Acts as many unrelated callbacks at once, each interface method casting the single target to the
 * one collaborator it needs: an Index for the child filter methods, a CountDownLatch for the task
 * listeners, a TaskCompletionSource for complete, a SyncLock for get, an IdClient for then, a Path
 * or ListenManager for visit, a Repo for listen and a Messenger for message sending. A method that
 * casts target to a type the instance wasn't built with fails with ClassCastException. The type
 * field is read only by visit. The no-argument constructor pairs with the three task listeners:
 * whichever of success, failure or cancellation arrives first releases a thread waiting on the
 * latch.
 */
package app.firebase;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.api.StatusException;
import app.changes.ChangeCollector;
import app.filter.ChildFilter;
import app.filter.ChildSource;
import app.ids.IdClient;
import app.ids.IdSource;
import app.inject.InstanceProvider;
import app.pager.PageListener;
import app.query.ChildChange;
import t3.g_2;
import app.query.ViewEntry;
import app.repo.CallbackHandle;
import app.repo.ListenHandler;
import app.repo.ListenManager;
import app.repo.ListenPoint;
import app.repo.ListenTag;
import app.repo.ListenTask;
import com.google.firebase.database.core.Path;
import app.repo.NodeWriter;
import com.google.firebase.database.core.Repo;
import app.solmelia.util.SyncLock;
import app.store.EventsDatabase;
import app.support.TreeVisitor;
import app.sync.ReadyCallback;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CompositeCallback implements Continuation, ReadyCallback,
                                   PageListener, TreeVisitor,
                                   ListenHandler, InstanceProvider,
                                   ChildFilter, OnSuccessListener, OnFailureListener,
                                   OnCanceledListener {
    /**
     * Set once in the constructor; its runtime type decides which of the methods below can be
     * called without a ClassCastException.
     */
    public final Object target;
    /**
     * Only visit reads this: 7 selects node writing, any other value selects unlistening.
     */
    public final int type;
    /**
     * Reports the difference between the old and new children to the accumulator, then returns the
     * new snapshot as given, so no child is ever filtered out; with a null accumulator the method
     * only returns. For example old {a:1, b:2} and new {b:3, c:4} give a code 1 change for a, then
     * a code 4 change for b carrying the old value 2, then a code 2 change for c.
     */
    @Override public IndexedNode applyFilter(IndexedNode indexedNode, IndexedNode newSnapshot, ChangeCollector optChangeAccumulator) {
        Index index = (Index) target;
        // Target is the filter's Index; indexes are compared by reference, not by equals.
        r3.l_2.b("Can't use IndexedNode that doesn't have filter's index", newSnapshot.index == index);
        ChangeCollector accumulator = optChangeAccumulator;
        if (accumulator != null) {
            NamedNode namedNode;
            // children missing from the new snapshot were removed
            Iterator iterator = indexedNode.node.iterator();
            while (iterator.hasNext()) {
                namedNode = (NamedNode) iterator.next();
                if (!newSnapshot.node.hasChild(namedNode.key)) {
                    IndexedNode removedTree = new IndexedNode(namedNode.node, w3.t_2.l);
                    ChildChange removed = new ChildChange(1, removedTree, namedNode.key, null, null);
                    accumulator.add(removed);
                }
            }
            // children of the new snapshot were either added or changed
            if (!newSnapshot.node.isLeaf()) {
                iterator = newSnapshot.node.iterator();
                while (iterator.hasNext()) {
                    namedNode = (NamedNode) iterator.next();
                    if (indexedNode.node.hasChild(namedNode.key)) {
                        Node oldNode = indexedNode.node.child(namedNode.key);
                        // Equal children produce no change at all.
                        if (!oldNode.equals(namedNode.node)) {
                            IndexedNode newChild = new IndexedNode(namedNode.node, w3.t_2.l);
                            IndexedNode oldChild = new IndexedNode(oldNode, w3.t_2.l);
                            ChildChange changed = new ChildChange(4, newChild, namedNode.key, null, oldChild);
                            accumulator.add(changed);
                        }
                    } else {
                        IndexedNode addedTree = new IndexedNode(namedNode.node, w3.t_2.l);
                        ChildChange added = new ChildChange(2, addedTree, namedNode.key, null, null);
                        accumulator.add(added);
                    }
                }
            }
        }
        return newSnapshot;
    }
    public CompositeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    /**
     * With a count of 1, the first countDown from onSuccess, onFailure or onCanceled opens the
     * latch; later calls leave it at zero.
     */
    public CompositeCallback() {
        this.target = new CountDownLatch(1);
        this.type = 12;
    }
    @Override public Index index() {return (Index) target;}
    @Override public boolean filtersNodes() {
        return false;
    }
    @Override public void unlisten(g_2 eventRegistration) {

    }

    @Override public void onConnected(int connectionId) {

    }

    @Override public CompositeCallback indexedFilter() {
        return this;
    }

    @Override public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override public void onSuccess(Object aBoolean) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Target must be a TaskCompletionSource; completion sets a null result.
     */
    @Override public void complete() {
        ((TaskCompletionSource) target).setResult(null);
    }
    @Override public void onPageSelected(int position) {

    }

    @Override public void onPageScrolled(int position, float offset) {

    }

    /**
     * Builds a new EventsDatabase on every call from the Context held in the SyncLock target and
     * the class-wide version, so repeated calls never share an instance.
     */
    @Override public Object get() {
        Context arg0 = (Context) ((SyncLock) target).lock;
        int arg1 = EventsDatabase.version;
        return new EventsDatabase(arg1, arg0, "com.google.android.datatransport.events");
    }
    @Override public void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }
    // some status codes fall back to the client's own source, others become clearer failures
    @Override public Object then(Task task) {
        // Only a failed, uncanceled task whose exception is a StatusException is rewritten;
        // success, cancellation and any other exception return the original task.
        IdClient client = (IdClient) target;
        if (!task.isSuccessful() && !task.canceled) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int statusCode = ((StatusException) exception).status.code;
                // Codes 43001, 43002, 43003 and 17 swap in the client's fallback fetch; 43000 and
                // 15 become failed tasks with fixed messages; every other code keeps the original
                // task. For example a status of 15 returns a task failing with the timed-out
                // message.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    if (statusCode == 43000) {
                        task = Tasks.forException(new Exception(
                                "Failed to get app set ID due to an " +
                                        "internal error. Please try again later."));
                    } else if (statusCode == 15) {
                        task = Tasks.forException(new Exception(
                                "The operation to get app set ID timed out. " +
                                        "Please try again later."));
                    }
                } else {
                    // The fallback task is returned in place of the failed one, so the caller sees
                    // its outcome instead.
                    task = ((IdSource) client.fallback).fetch();
                }
            }
        }
        return task;
    }
    // type 7 writes each visited node below the target path, other types stop listening on visited points
    @Override public Object visit(Path path, Object value, Object accumulated) {
        switch (type) {
            case 7: {
                Node node = (Node) value;
                // The write lands at the target path extended by the visited path, e.g. target a
                // and visited b/c write at a/b/c, and the writer's result becomes the return
                // value.
                return ((NodeWriter) accumulated).apply(((Path) this.target).child(path), node);
            }
            default: {
                ListenPoint point = (ListenPoint) value;
                boolean empty = path.isEmpty();
                ListenManager manager = (ListenManager) this.target;
                // At a non-root path a complete point only needs its complete view removed; at the
                // root, or when the point is incomplete, every view entry is removed.
                if (!empty && point.isComplete()) {
                    g_2 spec = point.completeView().spec;
                    ListenHandler handler = manager.listenHandler;
                    // The handler is given the spec mapped through specFor, while the manager
                    // removes the unmapped spec.
                    g_2 querySpec = ListenManager.specFor(spec);
                    manager.remove(spec);
                    handler.unlisten(querySpec);
                } else {
                    for (ViewEntry entry : (ArrayList<ViewEntry>) point.entries()) {
                        g_2 spec = entry.spec;
                        ListenHandler handler = manager.listenHandler;
                        g_2 querySpec = ListenManager.specFor(spec);
                        manager.remove(spec);
                        handler.unlisten(querySpec);
                    }
                }
                // The unlistening branch contributes nothing to the accumulated value.
                return null;
            }
        }
    }
    /**
     * An empty node comes back as the same object; otherwise a new node is built from
     * updatedWith(child), keeping the original index and sorted children.
     */
    @Override public IndexedNode removeChild(IndexedNode indexedNode, Node child) {
        if (!indexedNode.node.isEmpty())
        {
            Node newChildren = indexedNode.node.updatedWith(child);
            return new IndexedNode(newChildren, indexedNode.index, indexedNode.sortedChildren);
        }
        return indexedNode;
    }
    @Override public void listen(g_2 eventRegistration, ListenTag cancelEvent, CallbackHandle cancellationListener, CallbackHandle onComplete) {
        // Target must be a Repo; the listen runs later as a scheduled task.
        ListenTask wRunnable = new ListenTask(this, eventRegistration, onComplete);
        ((Repo) target).schedule(wRunnable);
    }
    @Override public IndexedNode replaceChild(IndexedNode indexedNode, ChildKey key,
                            Node newChild, Path affectedPath,
                            ChildSource source, ChangeCollector optChangeAccumulator) {
        // The node's index must be the very same object as the filter's index, compared by
        // reference.
        Index index = (Index) target;

        ChangeCollector accumulator = optChangeAccumulator;
        r3.l_2.b("The index must match the filter", indexedNode.index == index);
        Node oldChild = indexedNode.node.child(key);

        // When both children agree at affectedPath and are both empty or both non-empty, the
        // original node is returned and nothing is reported.
        if (oldChild.childAt(affectedPath).equals(newChild.childAt(affectedPath)) && oldChild.isEmpty() ==
                newChild.isEmpty()) {
            return indexedNode;
        }
        if (accumulator != null) {
            // Codes follow applyFilter: 1 when a present child is removed, 2 when an empty slot
            // gains a child, 4 when a present child changes, the last carrying the old child.
            if (newChild.isEmpty()) {
                // Removing a key that isn't there reports nothing, and the check that follows
                // accepts this only on a leaf.
                if (indexedNode.node.hasChild(key)) {
                    IndexedNode oldTree = new IndexedNode(oldChild, w3.t_2.l);
                    ChildChange change = new ChildChange(1, oldTree, key, null, null);
                    accumulator.add(change);
                } else
                    r3.l_2.b("A child remove without an old child only makes " +
                                     "sense on a leaf node",
                             indexedNode.node.isLeaf());
            } else if (oldChild.isEmpty()) {
                IndexedNode newTree = new IndexedNode(newChild, w3.t_2.l);
                ChildChange change = new ChildChange(2, newTree, key, null, null);
                accumulator.add(change);
            } else {
                IndexedNode newTree = new IndexedNode(newChild, w3.t_2.l);
                IndexedNode oldTree = new IndexedNode(oldChild, w3.t_2.l);
                ChildChange change = new ChildChange(4, newTree, key, null, oldTree);
                accumulator.add(change);
            }
        }
        // A leaf with an empty new child is returned as is; every other case stores the child, so
        // removing a missing key from a leaf neither reports nor rebuilds.
        if (!indexedNode.node.isLeaf() || !newChild.isEmpty()) {
            return indexedNode.withChild(key, newChild);
        }
        return indexedNode;
    }

    /**
     * Sends the media item id, options and item list as message 3. A null result leaves the list
     * key out, and a list that isn't already an ArrayList is copied into one because
     * Bundle.putParcelableArrayList takes only an ArrayList.
     */
    public void sendChildrenList(String id, List result, Bundle options) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", id);
        data.putBundle("data_options", options);
        // The changed-options key is always present, holding a null bundle.
        data.putBundle("data_notify_children_changed_options", null);
        if (result != null) {
            data.putParcelableArrayList("data_media_item_list",
                                        (result instanceof ArrayList) ? (ArrayList) result :
                                                new ArrayList<>(result));
        }

        sendMessage(3, data);
    }
    /**
     * Target must be a Messenger; a RemoteException from send reaches the caller.
     */
    public void sendMessage(int what, Bundle data) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 2;
        msg.setData(data);
        ((Messenger)target).send(msg);
    }
}

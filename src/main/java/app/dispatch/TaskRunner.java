/*
 * Runs one of ten numbered jobs, or a default, chosen by taskKind, and casts target and argument
 * to the types that kind needs; a mismatch throws ClassCastException. Most kinds forward a value,
 * intent, result or failure to a callback or completion object, or wrap a Runnable with thread
 * setup or a release step. Kind 4 is the long path. It schedules removal of the request whose key
 * the "PRequest" preferences hold, then pushes the new request under a fresh time-ordered key. It
 * saves the fields and that key back to the preferences and posts a follow-up action to the
 * handler.
 */
package app.dispatch;

import actions.ActivityAction;

import android.app.job.JobParameters;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Process;
import android.os.StrictMode;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import app.holders.Contact;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.CompoundWrite;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.UpdateTask;
import com.google.firebase.database.core.ValidationPath;
import com.google.firebase.database.core.WriteTask;
import com.google.firebase.database.core.utilities.Pair;
import com.google.firebase.database.core.utilities.PushIdGenerator;
import com.google.firebase.database.core.utilities.TaskCompletionListener;
import com.google.firebase.database.core.utilities.Validation;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.NodeUtilities;
import com.google.firebase.database.snapshot.PriorityUtilities;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telvebex.rosaryhelper.AddRequestActivity;
import components.DeferredValue;
import components.PendingQueue;
import exec.ScopedRelease;
import executors.Task;
import executors.TaskCompletionSink;
import executors.ThreadConfig;
import futures.ResultSetter;
import inject.ResultCallback;
import inject.ResultHolder;
import messaging.IntentHandler;
import messaging.ValueSupplier;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class TaskRunner implements Runnable {
    public final int taskKind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters come as target, taskKind, argument, which is not OffsetRunner's order; each kind
     * expects its own pair of types for target and argument.
     */
    public TaskRunner(Object target, int taskKind, Object argument) {
        this.taskKind = taskKind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Gives holder to the DeferredValue once; a provider other than NOT_SET means it was already
     * given, and the call throws IllegalStateException.
     */
    private final void completeProvide() {
        DeferredValue deferred = (DeferredValue) target;
        ResultHolder holder = (ResultHolder) argument;
        if (deferred.provider != DeferredValue.NOT_SET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ResultCallback callback;
        // The callback is taken and cleared and the provider stored under the object's lock; the
        // callback then runs after the lock is released.
        synchronized (deferred) {
            callback = deferred.callback;
            deferred.callback = null;
            deferred.provider = holder;
        }
        callback.onAvailable(holder);
    }

    /**
     * Under the queue's lock: while values is null the holder waits in pending; otherwise its
     * value is read with get() now and appended to values.
     */
    private final void enqueueCallback() {
        PendingQueue queue = (PendingQueue) target;
        ResultHolder holder = (ResultHolder) argument;
        synchronized (queue) {
            if (queue.values == null) {
                queue.pending.add(holder);
                return;
            }
            queue.values.add(holder.get());
        }
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 1:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 2:
                // Kinds 2 and 3 complete the source with the computed value, or fail it with any
                // Exception thrown, so no Exception escapes run().
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                try {
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 3:
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.argument;
                ValueSupplier valueSupplier = (ValueSupplier) this.target;
                try {
                    taskCompletionSource2.setResult(valueSupplier.supply());
                } catch (Exception e2) {
                    taskCompletionSource2.setException(e2);
                }
                return;
            case 4:
                // Removes the previously stored request, pushes the new one and stores its fields locally.
                final AddRequestActivity addRequestActivity = (AddRequestActivity) this.target;
                final Handler handler = (Handler) this.argument;
                int i = AddRequestActivity.REQUEST_TYPE;
                final j3.f_2 database = j3.h_2.a().b();
                // A stored key longer than one character marks an earlier request to remove. The
                // empty default skips the removal, and a stored null makes checkNotNull throw
                // before anything is written.
                SharedPreferences preferences = addRequestActivity.getSharedPreferences("PRequest", 0);
                String string = preferences.getString("key", "");
                Integer valueOf = null;
                if (string != null) {
                    valueOf = Integer.valueOf(string.length());
                }
                Intrinsics.checkNotNull(valueOf);
                if (valueOf.intValue() > 1) {
                    nr oldRef = database.U("request_approved").U(string);
                    Path oldPath = (Path) oldRef.n;
                    Node priorityNode = PriorityUtilities.fromValue(oldPath, null);
                    Pattern keyPattern = Validation.PATTERN;
                    ChildKey oldLastKey = oldPath.lastKeyOrNull();
                    // A last path segment starting with a dot is rejected as a write location.
                    if (oldLastKey != null && oldLastKey.name.startsWith(".")) {
                        throw new DatabaseException("Invalid write location: " + oldPath.toString());
                    }
                    new ValidationPath(oldPath).validate(null);
                    ConcurrentHashMap converterCache = CustomClassMapper.CACHE;
                    Validation.checkWritable(null);
                    // Converting null gives the node written over the old path, which removes the
                    // old request; nothing here waits for that write's task.
                    Node emptyNode = NodeUtilities.toNode(null, priorityNode);
                    char[] checkChars = r3.l_2.CHARS;
                    TaskCompletionSource removeSource = new TaskCompletionSource();
                    TaskCompletionListener removeListener = new TaskCompletionListener(removeSource);
                    Pair removePair = new Pair(removeSource.getTask(), removeListener);
                    WriteTask writeTask = new WriteTask(oldRef, emptyNode, removePair, 0);
                    ((Repo) oldRef.m).schedule(writeTask);
                }
                nr requestsRef = database.U("request_approved");
                long d = ((Repo) requestsRef.m).clock.millis();
                Random random = PushIdGenerator.RANDOM;
                String sb2;
                // Time-ordered key: 8 characters of timestamp followed by 12 random characters.
                synchronized (PushIdGenerator.class) {
                    // z tells whether this millisecond equals the previous key's, which decides
                    // below between bumping the last random digits and drawing new ones.
                    boolean z = d == PushIdGenerator.lastTimestamp;
                    PushIdGenerator.lastTimestamp = d;
                    char[] cArr = new char[8];
                    StringBuilder sb = new StringBuilder(20);
                    int i2 = 0;
                    // Writes the timestamp as eight base-64 digits, least significant at index 7.
                    // The alphabet is in ascending character order, so later times compare greater
                    // as strings; for example d = 65 puts digit 1 at indexes 7 and 6 and digit 0
                    // elsewhere.
                    for (int i3 = 7; i3 >= 0; i3--) {
                        cArr[i3] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (d % 64));
                        d /= 64;
                    }
                    // After eight digits d is zero only for timestamps below 64^8, that is 2^48
                    // milliseconds.
                    r3.l_2.check(d == 0);
                    sb.append(cArr);
                    if (z) {
                        // Same millisecond: the last 12 digits act as one base-64 counter
                        // incremented from position 11, where a 63 turns to 0 and carries left. So
                        // ..., 4, 63 becomes ..., 5, 0, and keys from one millisecond still
                        // increase.
                        int i4 = 11;
                        while (true) {
                            if (i4 < 0) {
                                break;
                            }
                            int[] iArr = PushIdGenerator.lastRandomChars;
                            if (iArr[i4] != 63) {
                                iArr[i4] = iArr[i4] + 1;
                                break;
                            } else {
                                iArr[i4] = 0;
                                i4--;
                            }
                        }
                    } else {
                        // New millisecond: twelve fresh digits from 0 to 63, kept in
                        // lastRandomChars for the next call.
                        for (int i5 = 0; i5 < 12; i5++) {
                            PushIdGenerator.lastRandomChars[i5] = PushIdGenerator.RANDOM.nextInt(64);
                        }
                    }
                    while (i2 < 12) {
                        sb.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt(PushIdGenerator.lastRandomChars[i2]));
                        i2++;
                    }
                    r3.l_2.check(sb.length() == 20);
                    sb2 = sb.toString();
                }
                ChildKey c = ChildKey.of(sb2);
                Path requestPath = ((Path) requestsRef.n).child(c);
                t3.g_2 defaultSpec = t3.g_2.DEFAULT;
                // requestPath is requestsRef's path plus one child, so it is never empty here and
                // requestKey is the generated key.
                String requestKey = (requestPath.isEmpty() ? null : requestPath.lastKey().name);
                Contact requestEntry = new Contact(addRequestActivity.name, addRequestActivity.title, addRequestActivity.description, addRequestActivity.country, addRequestActivity.date);
                Map entryMap = requestEntry.toMap();
                // Copying into an insertion-ordered map leaves entryMap unchanged when
                // notificationToken is added.
                Map properties = new LinkedHashMap(entryMap);
                properties.put("notificationToken", addRequestActivity.token);
                HashMap hashMap = new HashMap();
                hashMap.put("/request_approved/" + requestKey, properties);
                Object converted = CustomClassMapper.convert(hashMap);
                r3.l_2.check(converted instanceof Map);
                Map map = (Map) converted;
                Pattern pattern2 = Validation.PATTERN;
                TreeMap treeMap = new TreeMap();
                // Each key becomes a Path under database's path. The full path and value are
                // validated, .sv and .value are refused, a .priority key is read as a priority and
                // anything else as a plain node.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Path childPath = new Path((String) entry.getKey());
                    Object obj = entry.getValue();
                    Path fullPath = ((Path) database.n).append(childPath);
                    new ValidationPath(fullPath).validate(obj);
                    String childName = !childPath.isEmpty() ? childPath.lastKey().name : "";
                    if (childName.equals(".sv") || childName.equals(".value")) {
                        throw new DatabaseException("Path '" + childPath + "' contains disallowed child name: " + childName);
                    }
                    Node node = childName.equals(".priority") ? PriorityUtilities.fromValue(childPath, obj) : NodeUtilities.toNode(obj, EmptyNode.INSTANCE);
                    Validation.checkWritable(obj);
                    treeMap.put(childPath, node);
                }
                // In sorted order a path comes directly before the first path beneath it, so
                // checking neighbours finds an update that writes both a path and something under
                // it. With the single key built here the loop passes.
                Path previous = null;
                for (Path current : (Set<Path>) treeMap.keySet()) {
                    r3.l_2.check(previous == null || previous.compareWith(current) < 0);
                    if (previous != null && previous.isAncestorOf(current)) {
                        throw new DatabaseException("Path '" + previous + "' is an ancestor of '" + current + "' in an update.");
                    }
                    previous = current;
                }
                // The merged write is scheduled as an UpdateTask; as with the removal, nothing
                // here waits for its task.
                CompoundWrite merged = CompoundWrite.fromPaths(treeMap);
                final TaskCompletionSource taskCompletionSource3 = new TaskCompletionSource();
                TaskCompletionListener listener = new TaskCompletionListener(taskCompletionSource3);
                Pair pair = new Pair(taskCompletionSource3.getTask(), listener);
                UpdateTask updateTask = new UpdateTask(database, merged, pair, map, 5, false);
                ((Repo) database.m).schedule(updateTask);
                // The fields and the new key are saved to "PRequest"; the key is what the next run
                // reads to remove this request. Each apply() commits asynchronously.
                final String subscriber = addRequestActivity.country;
                addRequestActivity.getSharedPreferences("PRequest", 0).edit().putString("country", subscriber).apply();
                String subscriber2 = addRequestActivity.name;
                addRequestActivity.getSharedPreferences("PRequest", 0).edit().putString("name", subscriber2).apply();
                String subscriber3 = addRequestActivity.title;
                addRequestActivity.getSharedPreferences("PRequest", 0).edit().putString("title", subscriber3).apply();
                String requestContent = addRequestActivity.description;
                addRequestActivity.getSharedPreferences("PRequest", 0).edit().putString("description", requestContent).apply();
                addRequestActivity.getSharedPreferences("PRequest", 0).edit().putString("key", requestKey).apply();
                handler.post(new ActivityAction(addRequestActivity, 6));
                return;
            case 5:
                // release() sits in finally, so it runs whether runnable returns or throws; an
                // exception still propagates.
                final ScopedRelease scopedRelease = (ScopedRelease) this.target;
                final Runnable runnable = (Runnable) this.argument;
                try {
                    runnable.run();
                    return;
                } finally {
                    scopedRelease.release();
                }
            case 6:
                completeProvide();
                return;
            case 7:
                enqueueCallback();
                return;
            case 8:
                // The priority and, if present, the StrictMode policy apply to the current thread
                // before argument runs; a null policy keeps the existing one.
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Process.setThreadPriority(threadConfig.threadPriority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            case 9:
                // The Callable's result, or any Exception it throws, goes to the task's sink.
                Callable callable = (Callable) this.target;
                ResultSetter resultSetter = (TaskCompletionSink) ((Task) this.argument).sink;
                try {
                    resultSetter.set(callable.call());
                    return;
                } catch (Exception e3) {
                    resultSetter.setException(e3);
                    return;
                }
            // Any other kind reports the job finished; false asks the scheduler not to reschedule
            // it.
            default:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.argument, false);
                return;
        }
    }
}

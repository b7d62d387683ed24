/*
 * Shares one piece of state among a set of listeners and switches the underlying source on and off
 * as listeners come and go. The first addListener reads the state and starts tracking, and the
 * last removeListener stops it. setState records a new value and hands delivery to the main-thread
 * executor. One lock guards both the listener set and the state, so these three calls are
 * serialized with one another.
 */
package app.constraints;

import app.controller.ConstraintListener;

import app.logging.Logger;

import app.runnable.MultiRunnable;

import app.tasks.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public static final String TAG = Logger.createTag("ConstraintTracker");
    public final Context appContext;
    public final Object lock;
    public final LinkedHashSet listeners;
    public Object state;
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        Object obj = new Object();
        this.lock = obj;
        LinkedHashSet<ConstraintListener> linkedHashSet = new LinkedHashSet<>();
        this.listeners = linkedHashSet;
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public final void addListener(ConstraintListener listener) {
        // The first listener starts tracking from a fresh reading; every new listener hears the
        // current state at once.
        synchronized (this.lock) {
            // If the listener is already in the set, add returns false, so adding it twice neither
            // restarts tracking nor repeats the callback.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.state = readState();
                    startTracking();
                }
                listener.onConstraintChanged(this.state);
            }
        }
    }

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // Removing a listener that was never added changes nothing; tracking stops only when
            // the set goes from one listener to empty.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract Object readState();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object current = this.state;
            // Identical references, or an equal non-null current value, end the call with no
            // update and no callbacks. A null current value with any non-null new value always
            // counts as a change.
            if (current != newState) {
                if (current != null) {
                    if (current.equals(newState)) {
                        return;
                    }
                }
                this.state = newState;
                // hand a snapshot of the listeners to the executor
                ArrayList arrayList = new ArrayList(this.listeners);
                this.taskExecutor.getMainThreadExecutor().execute(new MultiRunnable(13, this, arrayList, false));
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}

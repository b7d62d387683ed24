// Stand-in for Play services' Task: a result that comes later; completion listeners run on the
// main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    public boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    /**
     * A canceled task without an exception returns null here, unlike Play services, which throws
     * CancellationException.
     */
    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        boolean now;
        synchronized (this) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            notify(listener);
        }
        return this;
    }

    private void notify(final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    boolean finish(TResult result, Exception exception, boolean canceled) {
        List<OnCompleteListener<TResult>> toNotify;
        synchronized (this) {
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : toNotify) {
            notify(listener);
        }
        return true;
    }

    /** Thrown by getResult when the task failed. */
    public static final class RuntimeExecutionException extends RuntimeException {
        /**
         * Nested in Task here, whereas Play services has RuntimeExecutionException as its own
         * class in the tasks package.
         */
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}

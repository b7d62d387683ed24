/*
 * Computes a value on first request and caches it, using double-checked locking on a volatile
 * field, with Marker.UNINITIALIZED as the not-yet-computed sentinel.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = Marker.UNINITIALIZED;
        this.lock = this;
    }

    public final Object getValue() {
        Object obj = this.value;
        Marker marker = Marker.UNINITIALIZED;
        // Lock-free fast path; only the sentinel, not null, triggers computing.
        if (obj != marker) {
            return obj;
        }
        Object t3;
        synchronized (this.lock) {
            t3 = this.value;
            // Rechecked under the lock so one thread runs the initializer; if it throws, the
            // sentinel stays and a later call retries.
            if (t3 == marker) {
                Function0 init = this.initializer;
                kotlin.jvm.internal.Intrinsics.checkNotNull(init);
                t3 = init.invoke();
                this.value = t3;
                this.initializer = null;
            }
        }
        return t3;
    }

    public final String toString() {
        if (this.value != Marker.UNINITIALIZED) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

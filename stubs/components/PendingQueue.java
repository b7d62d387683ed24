// Stand-in for Firebase components' lazy set: holders are parked until the values set exists.
package components;

import inject.ResultHolder;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingQueue {
    public final Set<ResultHolder> pending = ConcurrentHashMap.newKeySet();
    public Set<Object> values;

    /** Takes every parked holder's value. */
    public synchronized void fill() {
        values = ConcurrentHashMap.newKeySet();
        for (ResultHolder holder : pending) {
            values.add(holder.get());
        }
        pending.clear();
    }
}

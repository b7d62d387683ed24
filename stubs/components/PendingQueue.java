// Stand-in for Firebase components' lazy set: holders are parked until the values set exists.
package components;

import inject.ResultHolder;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PendingQueue {
    public final Set<ResultHolder> pending = ConcurrentHashMap.newKeySet();
    public Set<Object> values;
}

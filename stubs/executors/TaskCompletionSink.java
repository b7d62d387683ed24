// Stand-in for Firebase's delegating future completer: holds the value or failure of one
// scheduled call; the first one set stays.
package executors;

import futures.ResultSetter;

public final class TaskCompletionSink implements ResultSetter {
    private boolean done;
    private Object value;
    private Throwable failure;

    @Override
    public synchronized void set(Object value) {
        if (!done) {
            this.value = value;
            done = true;
        }
    }

    @Override
    public synchronized void setException(Throwable t) {
        if (!done) {
            this.failure = t;
            done = true;
        }
    }
}

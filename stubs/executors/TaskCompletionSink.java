// Stand-in for Firebase's delegating future completer: holds the value or failure of one
// scheduled call and lets waiters read it.
package executors;

import futures.ResultSetter;

import java.util.concurrent.CountDownLatch;

public final class TaskCompletionSink implements ResultSetter {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object value;
    private Throwable failure;

    @Override
    public synchronized void set(Object value) {
        if (done.getCount() > 0) {
            this.value = value;
            done.countDown();
        }
    }

    @Override
    public synchronized void setException(Throwable t) {
        if (done.getCount() > 0) {
            this.failure = t;
            done.countDown();
        }
    }

    public Object await() throws Exception {
        done.await();
        synchronized (this) {
            if (failure != null) {
                throw new Exception(failure);
            }
            return value;
        }
    }
}

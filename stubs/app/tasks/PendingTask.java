// Stand-in for Play services' Task: a result that comes later, or a failure, or a cancel.
package app.tasks;

public class PendingTask {
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void finish(Object result, Exception exception) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
        this.exception = exception;
    }
}

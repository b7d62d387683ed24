// Stand-in for Play services' TaskCompletionSource: the side that completes a task.
package app.tasks;

public class TaskResult {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }
}

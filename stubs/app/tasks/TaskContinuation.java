// Stand-in for Play services' Continuation: makes the next task from a finished one.
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}

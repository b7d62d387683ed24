// Stand-in for Play services' Tasks: ready-made tasks.
package app.results;

import app.tasks.PendingTask;
import app.tasks.TaskResult;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static PendingTask failed(Exception e) {
        TaskResult source = new TaskResult();
        source.setException(e);
        return source.task;
    }
}

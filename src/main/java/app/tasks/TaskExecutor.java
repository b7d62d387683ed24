package app.tasks;

import java.util.concurrent.Executor;

/**
 * Where the constraint trackers run their work: listener updates go to the main thread.
 */
public interface TaskExecutor {
    Executor getMainThreadExecutor();
}

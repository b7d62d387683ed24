// Stand-in for the realtime database client's Repo: runs the client's work in order on one thread.
package app.repo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Repository {
    private final ExecutorService runLoop = Executors.newSingleThreadExecutor();

    public void schedule(Runnable task) {
        runLoop.execute(task);
    }
}

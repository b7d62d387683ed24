package P0;

import app.util.AppUtils;

import java.util.concurrent.Executor;

/** The work manager (WorkManager's WorkManagerImpl): j runs its tasks off the main thread. */
public abstract class l_2 extends AppUtils {
    public final Executor j;

    public l_2(Executor backgroundExecutor) {
        this.j = backgroundExecutor;
    }
}

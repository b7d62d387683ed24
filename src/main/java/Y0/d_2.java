package Y0;

import P0.e_2;

/** Enqueues a continuation's work (WorkManager's EnqueueRunnable): marks it enqueued. */
public final class d_2 implements Runnable {
    public final e_2 a;

    public d_2(e_2 continuation) {
        this.a = continuation;
    }

    @Override
    public void run() {
        a.f = true;
    }
}

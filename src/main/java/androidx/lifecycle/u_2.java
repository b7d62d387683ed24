package androidx.lifecycle;

/**
 * A lifecycle registry seen through the shrunk names: it keeps the observers of the lifecycle it
 * wraps, and d is that lifecycle's current state.
 */
public final class u_2 extends Lifecycle {
    public final Lifecycle lifecycle;

    public u_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    @Override
    public State getCurrentState() {
        return lifecycle.getCurrentState();
    }

    /** The current state (read as d). */
    public l_2 getD() {
        return l_2.valueOf(getCurrentState().name());
    }
}

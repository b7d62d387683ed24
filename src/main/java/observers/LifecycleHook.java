package observers;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import pagers.PageMediator;

/** Each lifecycle event of the host makes the mediator look at the pages again. */
public final class LifecycleHook implements LifecycleEventObserver {
    public final PageMediator mediator;
    public final int kind;

    public LifecycleHook(PageMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        mediator.update(false);
    }
}

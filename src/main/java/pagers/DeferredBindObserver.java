package pagers;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.solmelia.ui.ViewPagerStateAdapter;

/**
 * Binds a page whose fragment could not be added while the manager's state was saved, at the
 * first lifecycle event after that state is restored.
 */
public final class DeferredBindObserver implements LifecycleEventObserver {
    public final ViewPagerStateAdapter adapter;
    public final FragmentViewHolder holder;

    public DeferredBindObserver(ViewPagerStateAdapter adapter, FragmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        source.getLifecycle().removeObserver(this);
        if (holder.itemView.isAttachedToWindow()) {
            adapter.bindFragment(holder);
        }
    }
}

/*
 * Waits until a page's FrameLayout has a parent in the view hierarchy and then asks the adapter to
 * bind the page's fragment into it, unregistering itself so the bind happens once.
 */
package pagers;

import android.view.View;
import android.widget.FrameLayout;

import app.solmelia.ui.ViewPagerStateAdapter;

/** Binds the page's fragment once its container has been laid out inside the pager. */
public final class ContainerLayoutListener implements View.OnLayoutChangeListener {
    public final ViewPagerStateAdapter adapter;
    public final FrameLayout container;
    public final FragmentViewHolder holder;

    public ContainerLayoutListener(ViewPagerStateAdapter adapter, FrameLayout container,
            FragmentViewHolder holder) {
        this.adapter = adapter;
        this.container = container;
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Layout passes that run before the container is attached are ignored and leave the
        // listener registered. It is removed before binding, so any layout caused by the bind
        // cannot trigger a second bind.
        if (container.getParent() != null) {
            container.removeOnLayoutChangeListener(this);
            adapter.bindFragment(holder);
        }
    }
}

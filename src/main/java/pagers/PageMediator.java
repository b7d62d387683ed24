/*
 * Keeps only the fragment of the current ViewPager2 item resumed. update looks up that fragment by
 * item id, caps every other added fragment at STARTED, lets the current one reach RESUMED, and
 * shows only its menu, all in one transaction committed at once. The pager and observer fields are
 * set from outside, and update does nothing while pager is null. primaryItemId holds the item last
 * made primary, so repeated calls with no data change are skipped.
 */
package pagers;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.solmelia.ui.ViewPagerStateAdapter;

/**
 * Lets only the page on screen reach RESUMED: every other added page fragment is held at
 * STARTED. It runs when the page changes, the data changes or the host's lifecycle moves.
 */
public final class PageMediator {
    public final ViewPagerStateAdapter adapter;
    public ViewPager2 pager;
    public ViewPager2.OnPageChangeCallback pageCallback;
    public RecyclerView.AdapterDataObserver dataObserver;
    public LifecycleEventObserver lifecycleObserver;
    /**
     * Stays -1 until an update gets past all of its checks.
     */
    public long primaryItemId = -1;

    public PageMediator(ViewPagerStateAdapter adapter) {
        this.adapter = adapter;
    }

    /** The ViewPager2 that holds the adapter's RecyclerView. */
    public static ViewPager2 findPager(RecyclerView recyclerView) {
        // Only the direct parent is checked; if the RecyclerView sits deeper inside the pager,
        // this throws.
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public void update(boolean dataSetChanged) {
        // A transaction cannot be committed after the manager has saved its state, so this call is
        // dropped and a later event has to apply it.
        if (pager == null || adapter.fragmentManager.isStateSaved()) {
            return;
        }
        // While the pager is being dragged or is settling, the current item can still change, so
        // nothing is applied yet.
        if (pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        if (adapter.fragments.isEmpty() || adapter.getItemCount() == 0) {
            return;
        }
        int currentItem = pager.getCurrentItem();
        // After pages are removed, the current item can briefly point past the end of the data.
        if (currentItem >= adapter.getItemCount()) {
            return;
        }
        long currentItemId = adapter.getItemId(currentItem);
        // Example: if the current item id is still 7 and primaryItemId is 7, a page or lifecycle
        // event returns here, but a data change (true) goes on.
        if (currentItemId == primaryItemId && !dataSetChanged) {
            return;
        }
        Fragment current = adapter.fragments.get(currentItemId, null);
        // primaryItemId is left unchanged here, so a later call retries once the fragment has been
        // added.
        if (current == null || !current.isAdded()) {
            return;
        }
        primaryItemId = currentItemId;
        FragmentTransaction transaction = adapter.fragmentManager.beginTransaction();
        Fragment toResume = null;
        for (int ix = 0; ix < adapter.fragments.size(); ix++) {
            long itemId = adapter.fragments.keyAt(ix);
            Fragment fragment = adapter.fragments.valueAt(ix);
            if (!fragment.isAdded()) {
                continue;
            }
            if (itemId == primaryItemId) {
                toResume = fragment;
            } else {
                // Fragments that are not added are skipped above; setting a lifecycle limit needs
                // the fragment to be in the manager.
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(itemId == primaryItemId);
        }
        if (toResume != null) {
            transaction.setMaxLifecycle(toResume, Lifecycle.State.RESUMED);
        }
        if (!transaction.isEmpty()) {
            // commitNow applies the limits synchronously; an empty transaction is not committed.
            transaction.commitNow();
        }
    }
}

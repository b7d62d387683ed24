package app.ui;

import androidx.fragment.app.Fragment;

/**
 * A fragment as its manager keeps it.
 */
public final class FragmentRecord {
    public final Fragment fragment;

    public FragmentRecord(Fragment fragment) {
        this.fragment = fragment;
    }

    /** Moves the fragment to the state its manager expects, by running the manager's pending work. */
    public void update() {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().executePendingTransactions();
        }
    }
}

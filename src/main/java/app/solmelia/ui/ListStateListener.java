package app.solmelia.ui;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches the request list's query: once data comes the progress bar hides, and the empty view
 * shows while the query holds no requests and hides once it holds some. A failed read shows the
 * empty view.
 */
public final class ListStateListener implements ValueEventListener {
    public final BaseListFragment fragment;

    public ListStateListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(snapshot.exists() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Supplies request rows to a RecyclerView through SnapshotRecyclerAdapter, wrapping each newly
 * inflated row layout in a ContactHolder.
 */
package app.solmelia.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.firebase.CompositeCallback;
import app.firebase.SnapshotRecyclerAdapter;
import app.holders.ContactHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RequestListAdapter extends SnapshotRecyclerAdapter {
    public final BaseListFragment owner;

    public RequestListAdapter(CompositeCallback options, BaseListFragment baseListFragment) {
        super(options);
        this.owner = baseListFragment;
    }

    // Inflates one request row.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches holders itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427401, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        return new ContactHolder(inflate);
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Log.d("====", "===onFailedToRecycleView");
        // Returning false tells RecyclerView not to reuse a view it failed to recycle; the event
        // is only logged.
        return false;
    }
}

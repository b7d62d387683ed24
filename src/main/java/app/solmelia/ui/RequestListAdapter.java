package app.solmelia.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.c0_2;
import app.holders.RequestViewHolder;

public final class RequestListAdapter extends f1.c_2 {
    public final BaseListFragment owner;

    public RequestListAdapter(f1.d_2 options, BaseListFragment baseListFragment) {
        super(options);
        this.owner = baseListFragment;
    }

    // Inflates one request row.
    @Override
    public final c0_2 m(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427401, viewGroup, false);
        m4.e_2.b(inflate);
        return new RequestViewHolder(inflate);
    }

    @Override
    public final boolean o(c0_2 holder) {
        Log.d("====", "===onFailedToRecycleView");
        return false;
    }
}

package pagers;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** A pager page: a FrameLayout that holds one fragment's view. */
public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public FragmentViewHolder(FrameLayout container) {
        super(container);
    }
}

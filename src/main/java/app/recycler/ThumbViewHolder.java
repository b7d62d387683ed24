/*
 * A row holder with two text view fields and two image view fields, each left null at construction
 * until assigned elsewhere.
 */
package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public ImageView badgeView;
    public TextView subtitleView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}

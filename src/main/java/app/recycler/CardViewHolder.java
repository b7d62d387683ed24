/*
 * Holds a row's two text views and two image views; the constructor leaves all four null until
 * they are assigned elsewhere.
 */
package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public ImageView badgeView;
    public TextView subtitleView;

    public CardViewHolder(View view) {
        super(view);
    }
}

package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.c0_2;

/**
 * All four view fields stay null until assigned after construction.
 */
public final class CardViewHolder extends c0_2 {
    public TextView textView;
    public ImageView imageView;
    public ImageView secondImageView;
    public TextView secondTextView;

    public CardViewHolder(View view) {
        super(view);
    }
}

package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.c0_2;

/**
 * All four view fields start null. The constructor only passes the row view up.
 */
public final class ThumbViewHolder extends c0_2 {
    public TextView textView;
    public ImageView imageView;
    public ImageView secondImageView;
    public TextView secondTextView;

    public ThumbViewHolder(View view) {
        super(view);
    }
}

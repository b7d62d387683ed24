package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** AppCompatSeekBar under the name MediaSeekBar extends; it adds nothing. */
public class CompatSeekBar extends AppCompatSeekBar {
    public CompatSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

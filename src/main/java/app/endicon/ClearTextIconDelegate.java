package app.endicon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * End icon that clears its text field; the icon shows only while there is text to clear.
 */
public final class ClearTextIconDelegate {
    public EditText editText;
    public ImageView iconView;

    public ClearTextIconDelegate(EditText editText, ImageView iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    public void refreshIconState() {
        boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
        if (iconView != null) {
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}

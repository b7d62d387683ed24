package app.endicon;

import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.EditText;

/**
 * End icon that shows or hides a password field's text; the icon is checked while the text shows.
 */
public final class PasswordToggleIconDelegate {
    public EditText editText;
    public ImageView iconView;

    public PasswordToggleIconDelegate(EditText editText, ImageView iconView) {
        this.editText = editText;
        this.iconView = iconView;
    }

    public void refreshIconState() {
        boolean hidden = editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (iconView != null) {
            iconView.setActivated(!hidden);
        }
    }
}

package app.ads;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing; the dialog closes by itself.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

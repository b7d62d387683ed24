/*
 * Runnable that delivers one int to a target picked by taskKind: kind 0 reports a font retrieval
 * failure with offset as the reason, and any other kind passes offset to the side sheet's
 * setState.
 */
package app.dispatch;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class OffsetRunner implements Runnable {
    public final int taskKind;
    public final Object target;
    public final int offset;

    /**
     * Parameters come offset first; target must have the type that taskKind expects, or run()
     * throws ClassCastException.
     */
    public OffsetRunner(int offset, int taskKind, Object target) {
        this.taskKind = taskKind;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void run() {
        switch (taskKind) {
            case 0:
                ((FontCallback) this.target).onFontRetrievalFailed(this.offset);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                // The sheet settles its view at this position; with no view yet it only records it.
                sideSheetBehavior.setState(offset);
                return;
        }
    }
}

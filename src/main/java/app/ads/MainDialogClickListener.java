/*
 * Handles a dialog button on the main screen, chosen by mode rather than by the clicked button:
 * mode 0 finishes MainActivity, and any other mode sets its initialized flag back to false.
 */
package app.ads;

import android.content.DialogInterface;

import com.telvebex.rosaryhelper.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainDialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity host;
        int state;
        switch (this.mode) {
            case 0:
                host = this.activity;
                state = MainActivity.defaultState;
                host.finish();
                return;
            default:
                host = this.activity;
                state = MainActivity.defaultState;
                // The activity stays open; only this flag changes.
                host.initialized = false;
                return;
        }
    }
}

package actions;

import android.widget.Toast;

import com.telvebex.rosaryhelper.AddRequestActivity;

/**
 * Work posted back to an activity's main thread; kind picks what is done. Kind 6: a prayer
 * request has been published, the user is told and the form closes.
 */
public final class ActivityAction implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
            default:
                AddRequestActivity activity = (AddRequestActivity) target;
                Toast.makeText(activity, "Prayer request published", Toast.LENGTH_SHORT).show();
                activity.finish();
        }
    }
}

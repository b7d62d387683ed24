package app.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telvebex.rosaryhelper.AddRequestActivity;

/**
 * Receives the messaging token; kind 4 keeps it on the AddRequestActivity, which stores it with
 * the request it publishes. A failed task leaves the token as it was.
 */
public final class TokenSuccessListener implements OnCompleteListener<String> {
    public final Object target;
    public final int kind;

    public TokenSuccessListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            ((AddRequestActivity) target).token = task.getResult();
        }
    }
}

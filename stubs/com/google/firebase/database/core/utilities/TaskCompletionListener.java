// Stand-in for the realtime database client's write completion that ends a task: success sets a
// null result, an error sets the exception.
package com.google.firebase.database.core.utilities;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DatabaseError;

public final class TaskCompletionListener implements j3.f_2.CompletionListener {
    private final TaskCompletionSource source;

    public TaskCompletionListener(TaskCompletionSource source) {
        this.source = source;
    }

    @Override
    public void onComplete(DatabaseError error, j3.f_2 ref) {
        if (error != null) {
            source.setException(error.toException());
        } else {
            source.setResult(null);
        }
    }
}

package P0;

import android.content.Context;

/**
 * The process-wide delegate app.util.DelegateHolder builds once; it keeps the application context.
 */
public final class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }
}

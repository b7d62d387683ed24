// Stand-in for Play services' app set ID client: fetches the app set ID.
package app.ids;

import com.google.android.gms.tasks.Task;

public interface IdSource {
    Task fetch();
}

// Stand-in for Play services' app set ID client: fetches the app set ID.
package app.ids;

import app.tasks.PendingTask;

public interface IdSource {
    PendingTask fetch();
}

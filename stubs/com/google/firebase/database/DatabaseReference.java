// Stand-in for the realtime database's DatabaseReference: a query on one place with no params,
// that children are found under.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class DatabaseReference extends Query {

    /** Told when a write has been applied (error null) or refused. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, new QueryParams());
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, path.child(new Path(pathString)));
    }

    /** The last key of the path, null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.lastKey().name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).repo == repo
                && ((DatabaseReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}

// Stand-in for the realtime database's FirebaseDatabase: one database per process, its values
// kept in memory by the repo.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Path.getEmptyPath());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, new Path(path));
    }
}

// Stand-in for the realtime database's Query: a place in the tree with the params (order, limit)
// its results are read with.
package com.google.firebase.database;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;

    public Query(Repo repo, Path path, QueryParams params) {
        this.repo = repo;
        this.path = path;
        this.params = params;
    }

    /** Starts a listener; it hears the current result at once, then every change. */
    public void addEventRegistration(EventRegistration registration) {
        repo.addEventRegistration(registration);
    }

    public void removeEventRegistration(EventRegistration registration) {
        repo.removeEventRegistration(registration);
    }
}

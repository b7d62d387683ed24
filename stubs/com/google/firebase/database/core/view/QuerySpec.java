// Stand-in for the realtime database client's QuerySpec: a path with the params of a query.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

import java.util.Objects;

public final class QuerySpec {
    public static final QuerySpec DEFAULT = new QuerySpec(Path.getEmptyPath(), new QueryParams());

    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path) && ((QuerySpec) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}

// Stand-in for the realtime database client's QueryParams: index, start/end values and limit of
// a query.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.PriorityIndex;

import java.util.Objects;

public final class QueryParams {
    public static final int VIEW_FROM_LEFT = 1;
    public static final int VIEW_FROM_RIGHT = 2;

    /** Most children the query keeps; 0 when unlimited. */
    public int limit;
    /** Which end the limit keeps: 0 unset, 1 the first children, 2 the last. */
    public int viewFrom;
    public Index index = PriorityIndex.instance;
    public Node indexStartValue;
    public Node indexEndValue;

    public boolean hasLimit() {
        return limit != 0;
    }

    public boolean hasStart() {
        return indexStartValue != null;
    }

    public boolean hasEnd() {
        return indexEndValue != null;
    }

    public QueryParams copy() {
        QueryParams params = new QueryParams();
        params.limit = limit;
        params.viewFrom = viewFrom;
        params.index = index;
        params.indexStartValue = indexStartValue;
        params.indexEndValue = indexEndValue;
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryParams)) {
            return false;
        }
        QueryParams p = (QueryParams) o;
        return limit == p.limit && viewFrom == p.viewFrom && index == p.index
                && Objects.equals(indexStartValue, p.indexStartValue) && Objects.equals(indexEndValue, p.indexEndValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(limit, viewFrom, index, indexStartValue, indexEndValue);
    }
}

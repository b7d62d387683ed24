package app.solmelia.ui;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.PriorityIndex;
import com.google.firebase.database.snapshot.PriorityUtilities;

import kotlin.jvm.internal.Intrinsics;

public final class LimitToLastQuery extends BaseListFragment {
    // Approved requests, limited to the last 100 and ordered by priority.
    @Override
    public final Query createSource(DatabaseReference database) {
        Intrinsics.checkNotNull(database);
        // Approved requests come from request_approved; the limit and ordering below go into new
        // params, from which a new query is built.
        Query query = database.child("request_approved");
        QueryParams params = (QueryParams) query.params;
        // A query may carry only one limit, so an earlier one is rejected rather than overwritten.
        if (params.hasLimit()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        QueryParams limitedParams = params.copy();
        // Keeps at most 100 items.
        limitedParams.limit = 100;
        limitedParams.viewFrom = 2;
        Utilities.check("Validation of queries failed.", !limitedParams.hasStart() || !limitedParams.hasEnd() || !limitedParams.hasLimit() || limitedParams.hasLimit() && limitedParams.viewFrom != 0);
        PriorityIndex priorityIndex = PriorityIndex.instance;
        QueryParams orderedParams = limitedParams.copy();
        orderedParams.index = priorityIndex;
        // This compares the index with itself, so the priority check always runs.
        if (priorityIndex.equals(priorityIndex)) {
            // Start and end values must be valid priorities when ordering by priority.
            boolean validStart = true;
            if (orderedParams.hasStart()) {
                if (!orderedParams.hasStart()) {
                    throw new IllegalArgumentException("Cannot get index start value if start has not been set");
                }
                validStart = PriorityUtilities.isValidPriority(orderedParams.indexStartValue);
            }
            boolean validEnd = true;
            if (validStart && orderedParams.hasEnd()) {
                if (!orderedParams.hasEnd()) {
                    throw new IllegalArgumentException("Cannot get index end value if start has not been set");
                }
                validEnd = PriorityUtilities.isValidPriority(orderedParams.indexEndValue);
            }
            if (!validStart || !validEnd) {
                throw new IllegalArgumentException("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
            }
        }
        // The returned query keeps the original's m and n but uses the ordered params.
        return new Query((Repo) query.repo, (Path) query.path, orderedParams);
    }
}

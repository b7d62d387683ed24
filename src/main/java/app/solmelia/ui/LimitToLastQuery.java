/*
 * Builds the list's data source from the "request_approved" child of the given database object. It
 * derives new parameters with field a set to 100, b set to 2 and g set to the priority index, then
 * checks any start and end values against the priority rules. The result is a new query that
 * shares the original's m and n. Any step that breaks these rules throws IllegalArgumentException
 * instead of returning.
 */
package app.solmelia.ui;

import com.google.android.gms.internal.ads.nr;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.PriorityUtilities;

import kotlin.jvm.internal.Intrinsics;

public final class LimitToLastQuery extends BaseListFragment {
    // Approved requests, limited to the last 100 and ordered by priority.
    @Override
    public final nr createSource(j3.f_2 database) {
        Intrinsics.checkNotNull(database);
        nr query = database.U("request_approved");
        t3.f_2 params = (t3.f_2) query.o_3;
        // Parameters that already report d() are refused with the limit message before anything is
        // changed.
        if (params.d()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        t3.f_2 limitedParams = params.a();
        limitedParams.a = 100;
        limitedParams.b = 2;
        r3.l_2.b("Validation of queries failed.", !limitedParams.e() || !limitedParams.c() || !limitedParams.d() || limitedParams.d() && limitedParams.b != 0);
        w3.t_2 priorityIndex = w3.t_2.l;
        t3.f_2 orderedParams = limitedParams.a();
        orderedParams.g = priorityIndex;
        if (priorityIndex.equals(priorityIndex)) {
            // Start and end values must be valid priorities when ordering by priority.
            boolean validStart = true;
            if (orderedParams.e()) {
                if (!orderedParams.e()) {
                    throw new IllegalArgumentException("Cannot get index start value if start has not been set");
                }
                // The start is checked only when e() reports one, so an unset start counts as
                // valid.
                validStart = PriorityUtilities.isValidPriority(orderedParams.c);
            }
            boolean validEnd = true;
            // The end is checked only if the start passed, so a single bad value is enough to
            // reach the exception below.
            if (validStart && orderedParams.c()) {
                if (!orderedParams.c()) {
                    throw new IllegalArgumentException("Cannot get index end value if start has not been set");
                }
                validEnd = PriorityUtilities.isValidPriority(orderedParams.e);
            }
            if (!validStart || !validEnd) {
                throw new IllegalArgumentException("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
            }
        }
        // The returned query pairs the original query's m and n, cast to Repo and Path, with the
        // new parameters.
        return new nr((Repo) query.m, (Path) query.n, orderedParams);
    }
}

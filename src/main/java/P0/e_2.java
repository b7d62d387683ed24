/*
 * Holds work requests bound for one enqueue: the constructor copies each request's id into d in
 * list order, and f stays false until the enqueue runnable sets it.
 */
package P0;

import O0.o_2;

import java.util.ArrayList;
import java.util.List;

/** Work requests to enqueue together (WorkManager's WorkContinuationImpl). */
public final class e_2 {
    public static final String g = "WorkContinuationImpl";

    public final l_2 a;
    public final List<o_2> e;
    public final List<String> d = new ArrayList<>();
    public boolean f;

    public e_2(l_2 workManager, List<o_2> work) {
        this.a = workManager;
        this.e = work;
        for (o_2 request : work) {
            d.add(request.a);
        }
    }
}

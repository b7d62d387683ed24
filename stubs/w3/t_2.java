// Stand-in for the realtime database client's PriorityIndex, under the shrunk name the app's code
// uses (l = the instance): children ordered by priority (none first, then numbers, then strings),
// then by key.
package w3;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.NamedNode;

public final class t_2 extends Index {
    public static final t_2 l = new t_2();

    private t_2() {
    }

    @Override
    public int compare(NamedNode a, NamedNode b) {
        int byPriority = comparePriority(a.node.getPriority().getValue(), b.node.getPriority().getValue());
        return byPriority != 0 ? byPriority : a.key.compareTo(b.key);
    }

    private static int rank(Object p) {
        return p == null ? 0 : (p instanceof Number ? 1 : 2);
    }

    private static int comparePriority(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (ra == 1) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (ra == 2) {
            return a.toString().compareTo(b.toString());
        }
        return 0;
    }
}

// Stand-in for the realtime database client's QueryParams, under the shrunk name the app's code
// uses: index (g), start/end values (c, e) and limit (a, from the end b) of a query.
package t3;

import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;

import java.util.Objects;

public final class f_2 {
    public static final int VIEW_FROM_RIGHT = 2;

    /** limit: most children the query keeps; 0 when unlimited. */
    public int a;
    /** viewFrom: which end the limit keeps: 0 unset, 1 the first children, 2 the last. */
    public int b;
    /** index. */
    public Index g = w3.t_2.l;
    /** indexStartValue. */
    public Node c;
    /** indexEndValue. */
    public Node e;

    /** hasLimit. */
    public boolean d() {
        return a != 0;
    }

    /** hasStart. */
    public boolean e() {
        return c != null;
    }

    /** hasEnd. */
    public boolean c() {
        return e != null;
    }

    /** copy. */
    public f_2 a() {
        f_2 params = new f_2();
        params.a = a;
        params.b = b;
        params.g = g;
        params.c = c;
        params.e = e;
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 p = (f_2) o;
        return a == p.a && b == p.b && g == p.g
                && Objects.equals(c, p.c) && Objects.equals(e, p.e);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, g, c, e);
    }
}

// Stand-in for the realtime database's DatabaseReference, under the shrunk name the app's code
// uses: a query on one place with no params, that children are found under (U = child).
package j3;

import com.google.android.gms.internal.ads.nr;
import com.google.firebase.database.DatabaseError;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class f_2 extends nr {

    /** Told when a write has been applied (error null) or refused. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, f_2 ref);
    }

    public f_2(Repo repo, Path path) {
        super(repo, path, new t3.f_2());
    }

    /** child: the reference to the place pathString below this one. */
    public f_2 U(String pathString) {
        return new f_2(m, n.child(new Path(pathString)));
    }

    /** The last key of the path, null at the root. */
    public String getKey() {
        return n.isEmpty() ? null : n.lastKey().name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2) o).m == m
                && ((f_2) o).n.equals(n);
    }

    @Override
    public int hashCode() {
        return n.hashCode();
    }

    @Override
    public String toString() {
        return n.toString();
    }
}

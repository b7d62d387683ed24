// Stand-in for the realtime database's FirebaseDatabase, under the shrunk name the app's code
// uses: one database per process, its values kept in memory by the repo (a() = getInstance,
// b() = getReference).
package j3;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public final class h_2 {
    private static h_2 instance;
    private final Repo repo = new Repo();

    private h_2() {
    }

    public static synchronized h_2 a() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    public f_2 b() {
        return new f_2(repo, Path.getEmptyPath());
    }
}

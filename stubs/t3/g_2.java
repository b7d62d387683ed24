// Stand-in for the realtime database client's g_2, under the shrunk name the app's code
// uses: a path with the params of a query.
package t3;

import com.google.firebase.database.core.Path;

import java.util.Objects;

public final class g_2 {
    public static final g_2 DEFAULT = new g_2(Path.getEmptyPath(), new f_2());

    public final Path path;
    public final f_2 params;

    public g_2(Path path, f_2 params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && ((g_2) o).path.equals(path) && ((g_2) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}

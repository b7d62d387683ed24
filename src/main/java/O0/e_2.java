package O0;

import java.util.HashSet;
import java.util.Set;

/** The set of content-URI triggers of a piece of work (WorkManager's ContentUriTriggers). */
public final class e_2 {
    public final Set<d_2> a = new HashSet<>();
}

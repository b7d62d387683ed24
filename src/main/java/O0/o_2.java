package O0;

import java.util.UUID;

/** A unit of work to enqueue (WorkManager's WorkRequest), known by its id. */
public class o_2 {
    public final String a = UUID.randomUUID().toString();
}

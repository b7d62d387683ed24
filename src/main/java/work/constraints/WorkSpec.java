package work.constraints;

/**
 * A unit of work as the constraint controllers see it: its id and the constraints it waits for,
 * one bit each (0 charging, 1 battery not low, 2 network connected, 3 unmetered network,
 * 4 storage not low, 5 metered network, 6 network not roaming).
 */
public final class WorkSpec {
    public final String id;
    public final int constraints;

    public WorkSpec(String id, int constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}

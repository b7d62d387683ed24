package androidx.lifecycle;

/** The states a lifecycle moves through, in order (the same as Lifecycle.State). */
public enum l_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}

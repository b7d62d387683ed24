package app.ui;

/** The fragment manager a host creates for its own fragments. */
public final class HostStateManager extends H_2 {
}

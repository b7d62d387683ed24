package app.activity;

/** Marks a host whose fragments share its back press dispatcher. */
public interface BackDispatcherOwner {
}

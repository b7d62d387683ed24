package app.result;

/** Marks a host whose fragments share its activity result registry. */
public interface ResultRegistryOwner {
}

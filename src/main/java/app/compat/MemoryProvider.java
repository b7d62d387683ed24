package app.compat;

/** Marks a host that passes trim-memory calls on to its fragments. */
public interface MemoryProvider {
}

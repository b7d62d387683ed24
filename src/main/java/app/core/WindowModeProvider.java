package app.core;

/** Marks a host that passes multi-window mode changes on to its fragments. */
public interface WindowModeProvider {
}

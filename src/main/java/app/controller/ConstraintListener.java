package app.controller;

/**
 * Hears each new state of a constraint tracker.
 */
public interface ConstraintListener {
    void onConstraintChanged(Object state);
}

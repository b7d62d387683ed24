package app.events;

/**
 * Told of each change of a snapshot list: the snapshot, the change code (1 added, 2 changed,
 * 3 removed, 4 moved), its index and, for a move, the index it came from.
 */
public interface ChangeListener {
    void dispatchChange(Object snapshot, int type, int index, int oldIndex);
}

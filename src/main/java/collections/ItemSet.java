package collections;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A small set: each item is held once, and iteration follows the order of first adding.
 */
public final class ItemSet implements Iterable<Object> {
    private final ArrayList<Object> items;

    public ItemSet(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    /** Returns false when an equal item is already held. */
    public boolean add(Object item) {
        if (items.contains(item)) {
            return false;
        }
        return items.add(item);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}

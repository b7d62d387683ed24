package collections;

/**
 * A map from long keys to values, with the keys kept sorted in keys[0..count). remove only marks
 * the entry deleted and sets dirty; compact() closes those gaps, after which keys and count can be
 * searched directly with ArraySearch. size, keyAt and valueAt compact first. Values are untyped:
 * get and valueAt hand them back as the type the caller expects.
 */
public final class LongMap {
    private static final Object DELETED = new Object();

    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int count;
    public boolean dirty;

    /** Drops the entries marked deleted, keeping the remaining keys in order. */
    public void compact() {
        int kept = 0;
        for (int i = 0; i < count; i++) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }
                kept++;
            }
        }
        for (int i = kept; i < count; i++) {
            values[i] = null;
        }
        dirty = false;
        count = kept;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(long key, Object valueIfKeyNotFound) {
        int index = ArraySearch.binarySearch(keys, count, key);
        if (index < 0 || values[index] == DELETED) {
            return (T) valueIfKeyNotFound;
        }
        return (T) values[index];
    }

    public void put(long key, Object value) {
        int index = ArraySearch.binarySearch(keys, count, key);
        if (index >= 0) {
            values[index] = value;
            return;
        }
        index = ~index;
        if (index < count && values[index] == DELETED) {
            keys[index] = key;
            values[index] = value;
            return;
        }
        if (dirty && count >= keys.length) {
            compact();
            index = ~ArraySearch.binarySearch(keys, count, key);
        }
        if (count >= keys.length) {
            int capacity = keys.length * 2;
            long[] newKeys = new long[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(keys, 0, newKeys, 0, count);
            System.arraycopy(values, 0, newValues, 0, count);
            keys = newKeys;
            values = newValues;
        }
        System.arraycopy(keys, index, keys, index + 1, count - index);
        System.arraycopy(values, index, values, index + 1, count - index);
        keys[index] = key;
        values[index] = value;
        count++;
    }

    public void remove(long key) {
        int index = ArraySearch.binarySearch(keys, count, key);
        if (index >= 0 && values[index] != DELETED) {
            values[index] = DELETED;
            dirty = true;
        }
    }

    public int size() {
        if (dirty) {
            compact();
        }
        return count;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public long keyAt(int index) {
        if (dirty) {
            compact();
        }
        return keys[index];
    }

    @SuppressWarnings("unchecked")
    public <T> T valueAt(int index) {
        if (dirty) {
            compact();
        }
        return (T) values[index];
    }
}

package collections;

/**
 * Binary search over the first count entries of a sorted key array.
 */
public final class ArraySearch {
    private ArraySearch() {
    }

    /**
     * Returns the index of key, or the bitwise complement of the index where it would be
     * inserted when it is absent (always negative then).
     */
    public static int binarySearch(long[] keys, int count, long key) {
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midKey = keys[mid];
            if (midKey < key) {
                lo = mid + 1;
            } else if (midKey > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}

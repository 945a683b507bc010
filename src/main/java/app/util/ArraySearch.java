package app.util;

/** Binary search over the first size keys of a sorted int array (SparseObjectArray's lookups). */
public final class ArraySearch {
    private ArraySearch() {
    }

    /** The index of key, or the bitwise complement of the index where it would be inserted. */
    public static int binarySearch(int size, int key, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int value = array[mid];
            if (value < key) {
                lo = mid + 1;
            } else if (value > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}

/*
 * Binary search over an ascending int array that returns the matching index or a negative encoded
 * insertion point.
 */
package unnamed;

public abstract class IntArrays {

    public static final int binarySearch(final int[] a, final int key) {
        int low = 0;
        int high = a.length - 1;

        while (low <= high) {
            int mid = (low + high) >>> 1;
            final int midVal = a[mid];

            if (key > midVal)
                low = mid + 1;
            else if (key < midVal)
                high = mid - 1;
            else
                return mid;
        }
        // For example, key 5 in {1,3,7} ends with low 2 and returns -3; the insertion point is
        // recovered as -(result+1).
        return -(low + 1);
    }


}

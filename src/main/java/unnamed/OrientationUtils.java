/*
 * Maps an index from 0 to 5 to index + 1 (3 gives 4); any other index gives 1.
 */
package unnamed;

public abstract class OrientationUtils {
    public static int fromIndex(int i) {
        for (int i2 : new int[]{1, 2, 3, 4, 5, 6}) {
            int i3 = i2 - 1;
            if (i2 != 0) {
                if (i3 == i) {
                    return i2;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }
}

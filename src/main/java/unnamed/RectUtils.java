/*
 * Converts a Rect2 to an IntRect by rounding each edge with Math.round, so 2.5 becomes 3 and -2.5
 * becomes -2.
 */
package unnamed;

public abstract class RectUtils {
    public static final IntRect toIntRect(Rect2 rect) {
        return new IntRect(Math.round(rect.getLeft()), Math.round(rect.getTop()), Math.round(rect.getRight()), Math.round(rect.getBottom()));
    }
}

/*
 * Builds a rectangle from a packed offset and size: right is x plus width, bottom is y plus
 * height.
 */
package unnamed;

public abstract class RectFactory {
    public static final Rect2 rectFromPacked(long offset, long size) {
        return new Rect2(Offset2.getX(offset), Offset2.getY(offset), Offset2.getX(offset) + Size.getWidth(size), Offset2.getY(offset) + Size.getHeight(size));
    }
}

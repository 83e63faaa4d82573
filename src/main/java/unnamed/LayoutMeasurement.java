/*
 * Mutable holder of layout measurements, kept in public fields: an owner, optional spans, padding
 * on four sides, width and height, an expanded flag, a start and end index, a list of items and a
 * last index, with getters for size and index range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LayoutMeasurement {
    public LayoutOwner owner;
    /**
     * Null until assigned.
     */
    public int[] spans = null;
    public int paddingTop;
    public int paddingBottom;
    public int paddingStart;
    public int paddingEnd;
    public int width;
    public int height;
    public boolean expanded;
    public int startIndex = 0;
    public int endIndex = 0;
    public final List items = new ArrayList();
    /**
     * Starts at -1, unlike the start and end indexes, which start at 0.
     */
    public int lastIndex = -1;

    public int getHeight() {
        return this.height;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getWidth() {
        return this.width;
    }
}

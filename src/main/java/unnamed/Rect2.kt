/*
 * Holds an axis-aligned rectangle by its four edges and derives width, height, packed centre and
 * packed size from them. Every operation returns a new Rect2 and leaves the receiver unchanged.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

data class Rect2(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    val width: Float
        get() { return right - left }
    val height: Float
        get() { return bottom - top }
    val center: Long
        get() { return OffsetPacker.pack(left + width / 2.0f, top + height / 2.0f) }
    val size: Long
        get() { return SizePacker.pack(width, height) }
    /**
     * True when edges meet or cross, so zero-width rectangles and inverted results of intersect
     * both count as empty.
     */
    val isEmpty: Boolean
        get() { return left >= right || top >= bottom }

    /**
     * Half-open test: left and top edges are inside, right and bottom are not; Rect2(0,0,10,10)
     * contains (0,0) but not (10,5).
     */
    operator fun contains(l: Long): Boolean {
        return PackedOffset.x(l) >= left && PackedOffset.x(l) < right && PackedOffset.y(l) >= top && PackedOffset.y(l) < bottom
    }

    /**
     * Disjoint inputs give an inverted rectangle that isEmpty reports; (0,0,10,10) with
     * (5,5,20,20) gives (5,5,10,10).
     */
    fun intersect(l: Float, t: Float, r: Float, b: Float): Rect2 {
        return Rect2(
            max(left, l),
            max(top, t),
            min(right, r),
            min(bottom, b)
        )
    }

    fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(
            left + dx,
            top + dy,
            right + dx,
            bottom + dy
        )
    }

    fun translateBy(l: Long): Rect2 {
        return Rect2(
            left + PackedOffset.x(l),
            top + PackedOffset.y(l),
            right + PackedOffset.x(l),
            bottom + PackedOffset.y(l)
        )
    }

    companion object {
        val ZERO = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
    }

    override fun toString(): String = "Rect.fromLTRB(" + FloatFormat.toFixed(
        left, 1
    ) + ", " + FloatFormat.toFixed(top, 1) +
            ", " + FloatFormat.toFixed(right, 1) + ", " + FloatFormat.toFixed(bottom, 1) + ")"
}

/*
 * Binary search over an IntArray range, used to find which segment of a SegmentedByteString holds
 * a byte position.
 */
package unnamed

import okio.SegmentedByteString

internal fun IntArray.binarySearch(
    element: Int,
    fromIndex: Int,
    toIndex: Int,
): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = low + high ushr 1
        val midVal = get(mid)

        if (midVal < element) {
            low = mid + 1
        } else if (midVal > element) {
            high = mid - 1
        } else {
            return mid // key found
        }
    }
    return -(low + 1) // key not found
}

internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val i = directory.binarySearch(pos + 1, 0, segments.size)
    // A miss yields the insertion point: with directory [3, 7], pos 3 searches for 4, misses, and
    // gives 1.
    return if (i >= 0) i else i.inv()
}

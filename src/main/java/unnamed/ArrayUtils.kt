/*
 * Creates arrays that match another array's runtime element type, and rejects end indices that
 * exceed a size.
 */
package unnamed

object ArrayUtils {

    fun newArrayOfSameType(reference: Array<Any?>, size: Int): Array<Any?> {
        // Using componentType means a String array as reference yields a new String array rather
        // than an Object array.
        return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<Any?>
    }

    fun checkToIndex(
        toIndex: Int,
        size: Int
    ) {
        // A toIndex equal to size passes; only larger values throw.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}

/*
 * Serializer for LongArray that writes the first size elements, each as a Long element at its
 * index.
 */
package unnamed

object LongArraySerializer : KSerializer<LongArray>,
    PrimitiveArraySerializer<Long, LongArray, LongBuilder>(Long.serializer()) {
    override fun LongArray.collectionSize(): Int = size

    override fun writeContent(encoder: Encoder, content: LongArray, size: Int) {
        for (i in 0 until size) encoder.encodeLongElement(descriptor, i, content[i])
    }
}

/*
 * Serializes an IntArray by writing its first size elements, each as an Int element at its own
 * index.
 */
package unnamed

/**
 * This object represents a kSerializer for Int arrays.
 */
object IntArraySerializer : ArraySerializerBase<Int>(Int.serializer()), Serializer2<IntArray> {

    override fun IntArray.sizeOf(): Int = size

    override fun writeContent(encoder: Encoder, content: IntArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeIntElement(descriptor, i, content[i])
    }
}

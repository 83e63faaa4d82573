/*
 * Serializes a UIntArray element by element through the inline element encoder, writing each value
 * as an Int.
 */
package unnamed

internal object UIntArrayEncoder : ArraySerializerBase<UInt, UIntArray>(UInt.serializer()), ValueSerializer<UIntArray> {

    override fun UIntArray.collectionSize() = size

    override fun writeContent(encoder: Encoder, content: UIntArray, size: Int) {
        for (i in 0 until size) {
            // toInt keeps the bits, so UInt.MAX_VALUE is written as -1.
            encoder.encodeInlineElement(descriptor, i).encodeInt(content[i].toInt())
        }
    }
}

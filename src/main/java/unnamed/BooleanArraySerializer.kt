/*
 * Passes each of the first size elements, with its index and the descriptor, to the encoder;
 * sizeOfContent reports the full array length.
 */
package unnamed

object BooleanArraySerializer : ArraySerializerBase(Ng.s(Boolean.Companion)), t30  {

    override fun BooleanArray.sizeOfContent(): Int = size
    override fun writeContent(
        encoder: lq,
        content: BooleanArray,
        size: Int
    ) {
        for (index in 0 until size)
            encoder.h(descriptor, index, content[index])
    }
}

/*
 * Serializes a ULongArray element by element, encoding each unsigned value as an inline element.
 * toLong keeps the bits, so values above Long.MAX_VALUE are written as negative Longs.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder

public object ULongArraySerializer : ArraySerializerBase<ULong, ULongArray, ULongArrayEncoder>(ULong.Companion.serializer()) {
    override fun ULongArray.getSize(): Int = size
    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }
}

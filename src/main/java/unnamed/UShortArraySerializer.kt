/*
 * Writes a UShortArray as a collection whose elements each go through an inline element encoder as
 * a short.
 */
package unnamed

import kotlin.UShort
import kotlin.UShortArray
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder

object UShortArraySerializer : ArraySerializerBase<UShort, UShortArray, UShortArrayBuilder>(UShort.serializer()), Serializer2<UShortArray> {

    override fun UShortArray.collectionSize() = size

    override fun encodeElements(encoder: CompositeEncoder, content: UShortArray, size: Int) {
        for (i in 0 until size)
            // toShort keeps the same 16 bits, so 65535u is written as the short -1.
            encoder.encodeInlineElement(descriptor, i).encodeShort(content[i].toShort())
    }

}

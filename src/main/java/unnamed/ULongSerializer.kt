/*
 * Encodes a ULong inline as the signed long with identical bits, e.g. ULong.MAX_VALUE as -1.
 */
package unnamed

object ULongSerializer: KSerializer<ULong> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptors.createDescriptor("kotlin.ULong", Long.serializer())

    override fun serialize(encoder: Encoder, value: ULong) = encoder.encodeInline(descriptor).encodeLong(value.toLong())
}

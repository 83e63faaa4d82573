/*
 * Serializes UShort as an inline Short, so 65535 is written as -1.
 */
package unnamed

/**
 * `UShort` serializer.
 */
public object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    public override fun serialize(encoder: Encoder, value: UShort) = encoder.encodeInline(descriptor).encodeShort(value.toShort())
}

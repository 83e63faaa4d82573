/*
 * Writes UInt values through an inline descriptor as plain Int values.
 */
package unnamed

/**
 * Serializer for [UInt] values, encoded as inline ints.
 */
object UIntSerializer : ValueSerializer<Any> {
    override val descriptor = PrimitiveDescriptors.createDescriptor("kotlin.UInt", BuiltinSerializers.intSerializer(Int.Companion))
    override fun serialize(encoder: Encoder, value: Any) {
        // toInt keeps the bits, so 4294967295u is written as -1.
        encodeInt(encoder, (value as UInt).toInt())
    }
    fun encodeInt(encoder: Encoder, value: Int) {
        encoder.encodeInline(descriptor).encodeInt(value)
    }
}

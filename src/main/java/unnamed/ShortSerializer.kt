/*
 * Serializes values as a Short primitive. The Any overload casts to Number and narrows with
 * toShort, then the Short overload writes the value with encodeShort.
 */
package unnamed

object ShortSerializer : Serializer2<Any> {

    override val descriptor: IExtensionDeclaration =
        PrimitiveDescriptorImpl("kotlin.Short", PrimitiveKind.SHORT)


    override fun serialize(
        encoder: Encoder,
        value: Any
    ) {
        // A non-Number value throws ClassCastException. Values outside the Short range keep only
        // their low 16 bits.
        serialize(encoder, (value as Number).toShort())
    }

    fun serialize(encoder: Encoder, value: Short) {
        encoder.encodeShort(value)
    }
}

/*
 * Writes a UByte as the same bits in a signed Byte through the descriptor's inline encoder, so
 * 200u is written as -56.
 */
package unnamed

object UByteSerializer : Serializer2<UByte> {
    override val descriptor: IndexedCollection = PrimitiveDescriptors.createDescriptor(
        "kotlin.UByte",
        Byte.Companion.byteCompanion()
    )

    public override fun serialize(encoder: Encoder, value: UByte) {
        encoder.encodeInline(this.descriptor).encodeByte(value.toByte())
    }
}

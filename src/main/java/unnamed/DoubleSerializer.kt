/*
 * Writes a Double by passing it directly to the encoder's encodeDouble, under a primitive
 * kotlin.Double descriptor.
 */
package unnamed

object DoubleSerializer : Serializer2<Double> {

  override val descriptor: SerialDescriptor = PrimitiveDescriptorImpl("kotlin.Double", PrimitiveKind.DOUBLE)

  override fun serialize(encoder: Encoder, value: Double) {
    return encoder.encodeDouble(value)
  }
}

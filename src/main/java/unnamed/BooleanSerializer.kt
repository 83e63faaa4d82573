/*
 * Encodes a Boolean by passing it straight to the encoder, under a primitive BOOLEAN descriptor
 * named kotlin.Boolean; it only serializes and never decodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

object BooleanSerializer : SerializationStrategy<Boolean> {
    /**
     * Built with the library's internal factory, which the file-level suppression makes reachable.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "kotlin.Boolean",
        kind = PrimitiveKind.BOOLEAN,
    )

    override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
}

/*
 * Serializer for Kotlin's Nothing type: its descriptor comes from NothingDescriptors, and
 * serialize always throws SerializationException.
 */
package unnamed

import kotlinx.serialization.SerializationException

/**
 * Serialization strategy for `kotlin.Nothing`; serializing always fails.
 */
internal object NothingSerializer : Serializer2<Nothing> {
    override val descriptor: IndexedCollection = NothingDescriptors.instance

    override fun serialize(encoder: Encoder, value: Nothing) {
        throw SerializationException("'kotlin.Nothing' cannot be serialized")
    }
}

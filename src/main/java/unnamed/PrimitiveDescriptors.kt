/*
 * Builds a named descriptor around a serializer stub that only reports primitiveSerializer as its
 * type parameter; its serialize and descriptor calls throw IllegalStateException.
 */
package unnamed

object PrimitiveDescriptors {

    fun createDescriptor(name: String, primitiveSerializer: Serializer2): IndexedCollection {
        return GeneratedDescriptor(name, object : GeneratedSerializerBase<Any?> {
            override fun serialize(encoder: Encoder, value: Any?) {
                throw IllegalStateException("unsupported")
            }

            override fun typeParametersSerializers(): Array<Serializer2> = arrayOf(primitiveSerializer)
            override fun descriptor(): IndexedCollection = throw IllegalStateException("unsupported")
        })
    }
}

package unnamed

/**
 * Base serializer for primitive arrays. It delegates to the given element serializer and describes
 * the array with a [PrimitiveArrayType] built from the element descriptor.
 */
@Suppress("RedundantVisibilityModifier")
public abstract class PrimitiveSerializerBase<ElementCollector : Any>(primitiveSerializer: Serializer2<ElementCollector>) :
    WrapperBase<ElementCollector, Any>(primitiveSerializer) {
    public final override val descriptor: IndexedCollection =
        PrimitiveArrayType(primitiveSerializer.descriptor)

    /**
     * Writes [value] as a collection: begins it with the element count, writes the content and ends it.
     */

    public final override fun serialize(encoder: ValueEncoder, value: Any?) {
        // The size is computed once, so the count given to beginCollection equals the size passed
        // to writeContent.
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    /**
     * size is the element count already announced to beginCollection.
     */
    public abstract fun writeContent(encoder: StructureEncoder, value: Any?, size: Int)
}

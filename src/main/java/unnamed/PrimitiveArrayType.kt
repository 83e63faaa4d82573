/*
 * Collection descriptor whose array name is the primitive's l() result followed by "Array".
 */
package unnamed

internal class PrimitiveArrayType(
    primitive: SerialDescriptor,
) : CollectionDescriptorBase(primitive) {
    private val arrayName: String = "${primitive.l()}Array"

    override fun getArrayName(): String = arrayName
}

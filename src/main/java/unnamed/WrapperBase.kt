/*
 * A sealed view model base holding a TypeSerializerImpl; only subclasses in the same package and
 * module may extend it.
 */
package unnamed

sealed class WrapperBase(val wrapped: TypeSerializerImpl)
    : BaseViewModel() {
}

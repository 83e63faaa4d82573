/*
 * A failure result that carries only a message; SimpleError is its one subtype.
 */
package unnamed

sealed class EmptyResult(val message: String) {

    class SimpleError(message: String) : EmptyResult(message)
}

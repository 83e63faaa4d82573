/*
 * Base class that holds a two-argument function of any parameter and result types.
 */
package unnamed

abstract class FunctionWrapper(val function: Function2<*, *, *>) {

    companion object
}

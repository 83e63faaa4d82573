/*
 * Abstract base that holds a no-argument function for subclasses.
 */
package unnamed

abstract class FunctionHolder(val function: () -> Unit)

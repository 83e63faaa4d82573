/*
 * Wraps a Boolean lambda as J7.b, whose b() invokes it; equality and hashCode follow the wrapped
 * lambda, so adapters over one lambda compare equal.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionAdapter(
  private val function: () -> Boolean
) : J7.b, FunctionAdapter {
  override val functionDelegate: Function<*>
    get() = function

  override fun b(): Boolean = function.invoke()
  
  override fun equals(other: Any?): Boolean =
    other is J7.b &&
      other is FunctionAdapter &&
      functionDelegate == other.functionDelegate
  
  override fun hashCode(): Int = functionDelegate.hashCode()
}

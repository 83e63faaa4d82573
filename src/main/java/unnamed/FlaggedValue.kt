/*
 * A DerivedState value paired with an enabled flag; Impl defaults it to true.
 */
package unnamed

interface FlaggedValue : DerivedState<Any?> {
  val isEnabled: Boolean

  class Impl(override val value: Any?, private val enabled: Boolean = true) : FlaggedValue {
    override val isEnabled: Boolean get() = enabled
  }
}

/*
 * Declares an abstract test on a FunctionHolder and a transformation of it.
 */
package unnamed

abstract class AbstractMatcher {
  abstract fun matches(input: FunctionHolder): Boolean
  abstract fun transform(input: FunctionHolder): Any
}

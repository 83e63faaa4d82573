/*
 * Declares an empty abstract class with no members or state.
 */
package unnamed

abstract class AbstractPlaceholder

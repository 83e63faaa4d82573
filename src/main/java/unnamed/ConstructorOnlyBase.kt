/*
 * An empty sealed base whose subclasses must sit in this package and module.
 */
package unnamed

sealed class ConstructorOnlyBase

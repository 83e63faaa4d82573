/*
 * Pairs an optional label with an optional function; both may be null.
 */
package unnamed

data class AccessibilityAction(val label: String?, val action: Function<*>?)

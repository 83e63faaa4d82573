/*
 * Holds a name, an enabled switch and an integer level together.
 */
package unnamed

class NamedFlag(val name: String, val enabled: Boolean, val level: Int)

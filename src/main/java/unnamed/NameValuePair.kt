/*
 * Holds a name and a value string plus an enabled flag.
 */
package unnamed

class NameValuePair(val name: String, val value: String, val enabled: Boolean)

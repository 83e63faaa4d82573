package unnamed

/**
 * Appends the value followed by the separator.
 */
fun StringBuilder.appendWithSeparator(value: String, separator: String): StringBuilder = append(value).append(separator)

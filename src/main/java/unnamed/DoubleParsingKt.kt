/*
 * Returns the string as a Double only if ValidatorRegex matches, else null.
 */
package unnamed

fun String.parseDoubleOrNull(): Double? {
    return try {
        if (Validator.ValidatorRegex.matches(this)) toDouble() else null
    } catch (ex: NumberFormatException) {
        null
    }
}

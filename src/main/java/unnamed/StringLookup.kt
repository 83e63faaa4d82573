/*
 * Top-level wrappers around the StringResources lookup.
 */
package unnamed

/**
 * A text by its key in the chosen language (see StringResources); the formatted form fills the
 * text's %name% placeholders with args, in order.
 */
fun getString(key: String): String = StringResources.getString(key)

fun getFormattedString(key: String, vararg args: Any?): String {
    val values = args.iterator()
    // Placeholders beyond the supplied args stay as written, so "%a% of %b%" with the single arg 3
    // gives "3 of %b%"; a null arg prints "null".
    return Regex("%\\w+%").replace(StringResources.getString(key)) { if (values.hasNext()) values.next().toString() else it.value }
}

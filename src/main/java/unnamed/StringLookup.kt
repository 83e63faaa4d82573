package unnamed

/**
 * A text by its key in the chosen language (see StringResources2); the formatted form fills the
 * text's placeholders with args.
 */
fun getString(key: String): String = StringResources2.getString(key)

fun getFormattedString(key: String, vararg args: Any?): String =
    String.format(StringResources2.getString(key), *args)

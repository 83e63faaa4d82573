/*
 * appendAll appends each given string, in order, to the builder and returns that same builder.
 */
package unnamed

abstract class StringBuilders : BaseViewBinding() {

    companion object {
        @JvmStatic
        inline fun appendAll(builder: StringBuilder, vararg value: String) = builder.apply {
            value.forEach {
                append(it)
            }
        }
    }


}

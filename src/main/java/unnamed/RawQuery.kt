/*
 * Pairs a query string with optional bind arguments behind AW0. a() returns the string, and e()
 * binds the arguments onto a zW0 statement through one shared ArgBinder. Binding goes in array
 * order from index 1, and the statement method is chosen by each argument's runtime type.
 */
package unnamed

class RawQuery(
    private val query: String,
    private val bindArgs: Array<Any?>?
) : AW0 {

    /**
     * With no arguments, bindArgs stays null, so e() binds nothing.
     */
    constructor(query: String) : this(query, null)

    override fun a() = query

    override fun e(statement: zW0) {
        ARGS_BINDER.bindArgs(statement, bindArgs)
    }

    class ArgBinder {
        fun bindArgs(statement: zW0, arguments: Array<Any?>?) {
            // A null array leaves the statement untouched.
            if (arguments == null) return
            // Bind indices are 1-based
            arguments.forEachIndexed { idx, arg ->
                bindValue(statement, idx + 1, arg)
            }
        }

        private fun bindValue(statement: zW0, index: Int, arg: Any?) {
            // Float is widened to Double, and Int, Short and Byte are widened to Long. A Boolean
            // goes through the Long path as 1 or 0. Any other type throws.
            when (arg) {
                null -> statement.o0(index)
                is ByteArray -> statement.U(index, arg)
                is Float -> statement.z(index, arg.toDouble())
                is Double -> statement.z(index, arg)
                is Long -> statement.P(index, arg)
                is Int -> statement.P(index, arg.toLong())
                is Short -> statement.P(index, arg.toLong())
                is Byte -> statement.P(index, arg.toLong())
                is String -> statement.r(index, arg)
                is Boolean -> statement.P(index, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }

    companion object {
        /**
         * ArgBinder holds no fields, so one instance is shared by every query.
         */
        private val ARGS_BINDER = ArgBinder()
    }
}

/*
 * The whole map arrives in one call, and reading an absent key yields null rather than false.
 */
package unnamed

/** Result of a SelectionDialog: option value -> checked. */
interface SelectionCallback {
    fun onResult(result: HashMap<String, Boolean>)
}

/*
 * Every function returns a new MutableList, empty or holding the given items in order, so the
 * caller may add to it later.
 */
package unnamed

/** Mutable lists for model defaults. */
object ListUtils {
    fun <T> emptyList(): MutableList<T> = mutableListOf()
    fun <T> empty(): MutableList<T> = mutableListOf()
    fun <T> listOf(vararg items: T): MutableList<T> = mutableListOf(*items)
    fun <T> of(vararg items: T): MutableList<T> = mutableListOf(*items)
}

/*
 * A single callback without arguments, so the implementer must track which page comes next.
 */
package unnamed

/**
 * Told when an endless list is scrolled near its end and the next page should be fetched.
 */
interface LoadMoreListener {
    fun onLoadMore()
}

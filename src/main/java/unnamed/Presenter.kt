/*
 * start and onPresenterReady return nothing, so results reach the view by other means.
 */
package unnamed

/** A paged list's presenter: start loads the first page, the load-more listener the next ones. */
interface Presenter {
    fun start()
    fun getStartable(): LoadMoreListener
    fun onPresenterReady()
}

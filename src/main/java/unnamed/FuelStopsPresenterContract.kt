/*
 * Calls the fuel stops screen makes on its presenter: start, the list listeners, and each fetch
 * result.
 */
package unnamed

import com.lanmenia.backend_api.ApiResult

interface FuelStopsPresenterContract {
    val onItemClickListener: OnItemClickListener
    val loadMoreListener: LoadMoreListener
    fun start()
    /** A page of fuel changes, or the error that came instead. */
    fun onFetchResult(result: ApiResult)
}

/*
 * Callbacks a fuel chart presenter makes on its screen.
 */
package unnamed

import com.lanmenia.app.ui.temperature.domain.model.GraphIcon

/** The fuel chart screen as its presenter sees it. */
interface FuelGraphView {
    fun setPresenter(presenter: FuelGraphPresenterContract)
    fun isActive(): Boolean
    fun showLoading()
    fun setProgressVisible(show: Boolean)
    /**
     * rangeMinTimestampSeconds is in seconds, while FuelGraphPresenterContract.getMinDate returns
     * milliseconds.
     */
    fun showGraph(graphDataList: List<TankGraphData>, metric: String, icons: List<GraphIcon>, daysRange: Int, rangeMinTimestampSeconds: Int)
}

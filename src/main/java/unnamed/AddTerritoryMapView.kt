/*
 * Callbacks the map presenter uses to toggle the bottom panel, the hint and the buttons, publish
 * the finished outline, and read dimension resources as ints.
 */
package unnamed

/** The map step of adding or editing a territory, as its presenter drives it. */
interface AddTerritoryMapView {
    fun setPresenter(presenter: AddTerritoryMapPresenter)
    fun setBottomPanelVisible(show: Boolean)
    fun showHint(textRes: Int)
    fun hideHint()
    fun showDrawButton()
    fun setClearEnabled(enable: Boolean)
    /** Hands the outline, "lat,lng" pairs joined by "|", on to the save step. */
    fun publishPoints(pointsString: String)
    fun getDimensionSize(dimenRes: Int): Int
}

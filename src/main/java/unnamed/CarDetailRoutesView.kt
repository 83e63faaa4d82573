/*
 * Lists what the routes tab's presenter may ask of its screen: the period summary and stop list,
 * the previous and next buttons, the date picker, the loading state, full screen and the bottom
 * sheet, opening a location, and resource lookups.
 */
package unnamed

import java.util.Calendar

/** The car's routes tab as its presenter sees it. */
interface CarDetailRoutesView {
    fun setPresenter(presenter: CarTrackingView)
    fun isActive(): Boolean
    fun setSummaryText(text: String)
    fun setPreviousEnabled(enable: Boolean)
    fun setNextEnabled(enable: Boolean)
    fun setNavigationVisibility(leftEnable: Boolean, rightEnable: Boolean)
    fun showDatePicker(startDate: Calendar, endDate: Calendar)
    fun setStops(parentList: List<Any?>)
    fun setLoadingVisible(show: Boolean)
    fun loadSummary(id: Int, from: String, to: String)
    fun setFullScreen(isFullScreen: Boolean)
    fun collapseBottomSheet()
    fun openLocation(lat: String, lng: String, label: String)
    fun showToast(title: String)
    fun closeScreen()
    fun getDimen(dimenRes: Int): Int
    fun getDimenFloat(dimenRes: Int): Float
    fun getColor(colorRes: Int): Int
}

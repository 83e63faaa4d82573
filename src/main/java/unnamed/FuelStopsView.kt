/*
 * The presenter drives loading through this view. fetchChanges asks for limit changes of carId
 * from cursor, which may be null, and showItems receives the built list items.
 */
package unnamed

import android.widget.RelativeLayout
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import java.util.TimeZone

/** The fuel stops list as its presenter sees it. */
interface FuelStopsView {
    fun setPresenter(presenter: FuelStopsPresenterContract)
    fun isActive(): Boolean
    fun showProgress(show: Boolean)
    fun fetchChanges(carId: Int, limit: Int, cursor: String?)
    fun showItems(list: List<BaseListItem>, disableEndless: Boolean)
    fun showStopOnMap(fuelData: FuelStopData, container: RelativeLayout, tz: TimeZone, metric: String)
}

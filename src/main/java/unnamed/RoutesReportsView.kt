/*
 * Operations the routes report screen offers its caller: removing a car data observer, reading a
 * dimension resource, opening one route's detail, and showing a date range picker or a vehicle
 * selection dialog.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportRoute
import java.util.Calendar

interface RoutesReportsView {
    fun unsubscribeCarData(observer: Observer<CarDataWrapper>)
    fun dimen(res: Int): Int
    fun openRouteDetail(start: Calendar, end: Calendar, vehicle: Detail, route: ReportRoute, imgView: View)
    /**
     * The chosen values come back through the passed callbacks, not as return values.
     */
    fun showDateRangePicker(startDate: Calendar, endDate: Calendar, resultInterface: DateRangeCallback)
    fun showSelectionDialog(title: String, selectAllText: String, options: List<NameValuePair>, vehiclesResult: SelectionCallback)
}

/*
 * Callback that receives a tapped route stop's data together with the tapped view.
 */
package unnamed

import android.view.View
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.RouteStopItemData

interface RouteStopClickListener {
    fun onRouteStopClick(data: RouteStopItemData, view: View)
}

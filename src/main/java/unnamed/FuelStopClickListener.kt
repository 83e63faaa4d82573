/*
 * Receives taps on fuel list rows together with the tapped container view; FuelStopSummaryItem's
 * holder calls onFuelChangeClick with its row container.
 */
package unnamed

import android.widget.RelativeLayout
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData

interface FuelStopClickListener {
    fun onFuelChangeClick(fuelChange: FuelChange, container: RelativeLayout)
    fun onFuelStopClick(fuelStopData: FuelStopData, container: RelativeLayout)
}

/*
 * Calls the fuel chart screen makes on its presenter: choosing a range, handing over chart data
 * and reading back the shown range.
 */
package unnamed

import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe
import java.util.Calendar

interface FuelGraphPresenterContract {
    /** Asks for the chart of whole days start..end; can is 1 for CAN data, 0 for the other sensors. */
    fun setRange(start: Calendar, end: Calendar, can: Int)
    /**
     * Accepts null.
     */
    fun setFuelData(fuelData: GetFuelRe?)
    fun hasData(): Boolean
    /** Number of days shown. */
    fun getSelectedIndex(): Int
    /** Start of the shown range, in milliseconds. */
    fun getMinDate(): Long
}

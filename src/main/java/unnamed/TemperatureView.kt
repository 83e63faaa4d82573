/*
 * TemperaturePresenter drives these calls. Before each request it sets the date text, the next
 * button and the loading state; it turns progress off on every reply, then shows lines or
 * compartments. isActive is checked before any reply touches the view.
 */
package unnamed

import com.lanmenia.app.ui.temperature.domain.model.Compartment
import com.lanmenia.app.ui.temperature.domain.model.GraphData
import java.util.Calendar
import java.util.TimeZone

/** The temperature screen as its presenter sees it. */
interface TemperatureView {
    fun attachPresenter(presenter: TemperaturePresenter)
    fun isActive(): Boolean
    fun closeScreen()
    fun setDateText(dateString: String)
    fun setNextButtonEnabled(enable: Boolean)
    fun setChartVisible(show: Boolean)
    fun showLoadingState()
    fun setProgressVisible(active: Boolean)
    fun showTemperatures(temperaturesList: List<GraphData>, today: Boolean, useFahrenheit: Boolean, showBothMeasurements: Boolean, tz: TimeZone, toggling: Boolean)
    fun showDatePicker(initialDate: Calendar, maxDate: Calendar)
    fun showCompartments(compartments: List<Compartment>)
}

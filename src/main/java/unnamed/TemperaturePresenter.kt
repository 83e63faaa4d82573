/*
 * Drives the temperature screen one day at a time: previous, next and the date picker all move the
 * shared day calendar and call load, which refreshes the date row, shows progress and runs the
 * carrier or the sensor use case. A reply becomes graph lines through show, and an error goes to
 * apiErrorHandler; both are dropped once the view is inactive. Carrier replies are kept in
 * compartments, so the left/right toggle redraws from memory without a new request.
 */
package unnamed

import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.app.ui.temperature.domain.model.CarrierTemperatureResponse
import com.lanmenia.app.ui.temperature.domain.model.Compartment
import com.lanmenia.app.ui.temperature.domain.model.GraphData
import com.lanmenia.app.ui.temperature.domain.model.GraphDataValue
import com.lanmenia.app.ui.temperature.domain.model.Sensor
import com.lanmenia.app.ui.temperature.domain.model.TemperatureResponse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * One day of a car's temperature sensors (or of the carrier's compartments, one at a time):
 * day navigation up to today, and both units in the legend when the user wants them.
 */
class TemperaturePresenter(
    private val temperatureDataView: TemperatureView,
    private val requestExecutor: UseCaseHandler,
    private val carRemoteSource: CarrierTemperatureUseCase,
    private val activityHelper: ActivityHelper,
    private val carId: String,
    private val loginManager: LoginManager,
    private val isCarrier: Boolean,
    private val temperatureRemote: TemperatureRemoteSource,
    private val apiErrorHandler: ApiErrorHandler
) {
    private val tz: TimeZone = loginManager.timeZone
    /**
     * Stays at 00:00:00.000 in tz because adding days and setting the date touch only date fields,
     * so isToday can compare exact millis.
     */
    val day: Calendar = midnight(Calendar.getInstance(tz))
    private var compartments: List<Compartment> = listOf()
    /**
     * 0 is the left side and 1 the right. The index is kept across day changes, so a new carrier
     * reply opens on the same side.
     */
    private var compartmentIndex = 0

    init {
        temperatureDataView.attachPresenter(this)
    }

    fun openType() = if (isCarrier) "carrier" else "sensors"

    fun start() = load()

    fun onPreviousClicked() {
        day.add(Calendar.DAY_OF_MONTH, -1)
        load()
    }

    fun onNextClicked() {
        if (!isToday()) {
            day.add(Calendar.DAY_OF_MONTH, 1)
            load()
        }
    }

    fun onDateClicked() = temperatureDataView.showDatePicker(day, Calendar.getInstance(tz))

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // Only year, month and day of month change, so day stays at midnight; month is Calendar's
        // zero-based month.
        day.set(year, month, dayOfMonth)
        load()
    }

    fun selectLeftCompartment() = selectCompartment(0)

    fun selectRightCompartment() = selectCompartment(1)

    /** With both units wanted, the reading in the other unit, e.g. " (68.0°F)" after "20.0°C". */
    fun secondaryMeasurementText(showBoth: Boolean, values: DoubleArray, i: Int, tempUnit: String): String {
        if (!showBoth) return ""
        val fahrenheit = loginManager.isFahrenheit()
        // values[i] is in the user's unit. With Fahrenheit set, 68.0 gives (68 - 32) * 5 / 9 =
        // 20.0 and " (20.0°C)"; Locale.US keeps the decimal point a dot.
        val other = if (fahrenheit) (values[i] - 32) * 5 / 9 else values[i] * 9 / 5 + 32
        return " (" + String.format(Locale.US, "%.1f", other) + (if (fahrenheit) "°C" else "°F") + ")"
    }

    private fun selectCompartment(index: Int) {
        // Ignores a side the reply lacks, such as the right side of a single compartment, and a
        // tap on the side already shown; true tells the view this redraw is a toggle.
        if (index >= compartments.size || index == compartmentIndex) return
        compartmentIndex = index
        show(compartments[index].sensors, true)
    }

    /**
     * Because the test is >=, any later day also counts as today, which keeps the next button off
     * for it.
     */
    private fun isToday() = day.timeInMillis >= midnight(Calendar.getInstance(tz)).timeInMillis

    private fun load() {
        val view = temperatureDataView
        view.setDateText(dateText())
        view.setNextButtonEnabled(!isToday())
        view.showLoadingState()
        view.setProgressVisible(true)
        // Start and end are the local day's first and last second written in GMT; in a zone two
        // hours ahead of GMT, the request covers 22:00:00 of the previous GMT day through
        // 21:59:59.
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val values = CarrierTemperatureRequestValues(
            carId, fmt.format(day.time), fmt.format(day.timeInMillis + DAY_MS - 1000), loginManager.getKey(), loginManager.getUserLanguage()
        )
        requestExecutor.execute(if (isCarrier) carRemoteSource else temperatureRemote, values,
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    // A reply that arrives after the screen is gone is ignored before any view
                    // call.
                    if (!view.isActive()) return
                    view.setProgressVisible(false)
                    when (val data = response.value) {
                        is CarrierTemperatureResponse -> {
                            compartments = data.compartments
                            view.showCompartments(compartments)
                            // getOrNull falls back to an empty list when the new day lacks the
                            // kept side, and the empty list only hides the chart.
                            show(compartments.getOrNull(compartmentIndex)?.sensors ?: listOf(), false)
                        }
                        is TemperatureResponse -> show(data.sensors, false)
                    }
                }

                override fun onError(e: Throwable?) {
                    if (!view.isActive()) return
                    view.setProgressVisible(false)
                    apiErrorHandler.handleError(e)
                }
            })
    }

    /** Each sensor becomes one line; a reading sits at its share of the day. */
    private fun show(sensors: List<Sensor>, toggling: Boolean) {
        // Sensors with no readings are left out, and a degree that isn't a number is drawn as 0.0.
        // With DAY_MS, a reading at 06:00 local time sits at 0.25 of the day.
        val lines = sensors.filter { it.temperature.isNotEmpty() }.map { sensor ->
            GraphData(sensor.label, sensor.tank.toString(), sensor.temperature.map {
                GraphDataValue(it.degree.toDoubleOrNull() ?: 0.0, it.gmt, tz, day.timeInMillis, DAY_MS)
            }.toTypedArray())
        }
        temperatureDataView.setChartVisible(lines.isNotEmpty())
        if (lines.isNotEmpty()) {
            temperatureDataView.showTemperatures(lines, isToday(), loginManager.isFahrenheit(), loginManager.isShowBothTempMeasures(), tz, toggling)
        }
    }

    private fun dateText(): String {
        val yesterday = midnight(Calendar.getInstance(tz)).apply { add(Calendar.DAY_OF_MONTH, -1) }
        return when {
            isToday() -> R.string.today.localized()
            day.timeInMillis == yesterday.timeInMillis -> R.string.yesterday.localized()
            else -> SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { timeZone = tz }.format(day.time)
        }
    }

    private fun midnight(c: Calendar) = c.apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    companion object {
        const val DAY_MS = 86_400_000L
    }
}

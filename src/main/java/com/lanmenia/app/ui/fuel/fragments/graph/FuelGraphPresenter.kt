/*
 * Turns a picked date range into a socket fuel chart request and draws the answer. setRange fixes
 * the range to whole days in the user's time zone, clears old data and asks the socket.
 * setFuelData later maps each volume value, and each refill or drain index, onto that same range,
 * so setRange must run first.
 */
package com.lanmenia.app.ui.fuel.fragments.graph

import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.temperature.domain.model.GraphIcon
import com.lanmenia.backend_api.generated.socket.charts.struct.GetFuelRe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import unnamed.ApiErrorHandler
import unnamed.FuelGraphPresenterContract
import unnamed.FuelGraphView
import unnamed.PointScale
import unnamed.StringResources
import retrofit2.Retrofit
import unnamed.TankGraphData

/**
 * Asks the socket for a car's fuel chart over whole days and turns the answer into one series of
 * volume points (point i at i / (days * 1420) of the range) and refill/drain markers.
 */
class FuelGraphPresenter(
    private val view: FuelGraphView,
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    private val carId: String,
    private val apiErrorHandler: ApiErrorHandler
) : FuelGraphPresenterContract {

    /**
     * Midnight of the first day in the user's time zone, in epoch ms.
     */
    private var minDate = 0L
    private var days = 1
    private var data: GetFuelRe? = null

    init {
        view.setPresenter(this)
    }

    override fun setRange(start: Calendar, end: Calendar, can: Int) {
        val tz = loginManager.timeZone
        val from = Calendar.getInstance(tz).apply {
            set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val to = Calendar.getInstance(tz).apply {
            set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Rounding absorbs 23- or 25-hour days. E.g. the 1st to the 3rd gives 2 + 1 = 3 days, and
        // an end before the start still gives 1.
        days = maxOf(1, Math.round((to.timeInMillis - from.timeInMillis) / DAY_MS.toDouble()).toInt() + 1)
        minDate = from.timeInMillis
        // Cleared so that hasData is false until the new answer arrives.
        data = null
        view.showLoading()
        // The range ends one second before the day after the last one, e.g. for 3 days at minDate
        // + 3 * DAY_MS - 1000.
        App.instance.socketManager.requestRoute(carId.toInt(), can, gmt(minDate), gmt(minDate + days * DAY_MS - 1000), 0)
    }

    override fun setFuelData(fuelData: GetFuelRe?) {
        // Empty answers, and answers that arrive after the view is gone, are dropped.
        if (fuelData == null || !view.isActive()) return
        data = fuelData
        view.setProgressVisible(false)
        // Each value's index becomes its label, and every point gets the day count.
        val points = fuelData.volume.mapIndexed { i, v -> PointScale(v.toDouble(), i.toString(), days) }
        val markers = markers(fuelData.add, GraphIcon.TYPE_REFILL) + markers(fuelData.remove, GraphIcon.TYPE_DRAIN)
        view.showGraph(
            listOf(TankGraphData("", "", points.toTypedArray<PointScale?>())),
            volumeUnitLabel(), markers, days, (minDate / 1000).toInt()
        )
    }

    /** Markers at the given point indexes, placed at the same share of the range as the point. */
    private fun markers(indexes: List<Int>, type: Int) = indexes.map { i ->
        GraphIcon(type, gmt(minDate + (i.toDouble() / (days * 1420) * days * DAY_MS).toLong()), loginManager.timeZone, minDate, days * DAY_MS)
    }

    /** The short name of the user's volume unit, as UnitFormatter.formatVolume writes it. */
    private fun volumeUnitLabel(): String = when (loginManager.getVolumeUnit()) {
        "imperial_gallon", "us_liquid_gallon" -> StringResources.getString(R.string.unit_volume_gallon)
        else -> StringResources.getString(R.string.unit_volume_liter)
    }

    /** Data of a range that reaches today: the fragment then has the graph end at now's time of day. */
    override fun hasData(): Boolean = data?.volume?.isNotEmpty() == true && minDate + days * DAY_MS > System.currentTimeMillis()

    /**
     * Returns the range's day count.
     */
    override fun getSelectedIndex(): Int = days

    override fun getMinDate(): Long = minDate

    /**
     * Formats in GMT whatever the user's zone is, e.g. midnight at GMT+2 becomes 22:00:00 of the
     * previous day.
     */
    private fun gmt(ms: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(ms)

    companion object {
        const val DAY_MS = 86_400_000L
    }
}

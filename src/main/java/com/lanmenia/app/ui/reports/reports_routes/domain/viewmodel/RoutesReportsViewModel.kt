/*
 * Builds the route report rows. init sets today's range and fetches, and setRange fetches again.
 * Car data, the vehicle choice and the search phrase only rebuild rows through publish, which
 * reuses the last fetched routes. publish joins each route to its car by id, drops unchosen cars
 * and rows that don't match the phrase, and emits the rows with an empty flag. updateTexts keeps
 * the bound period and vehicle-count texts in step. Calendars stay in the login time zone; the
 * server gets GMT strings.
 */
package com.lanmenia.app.ui.reports.reports_routes.domain.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes.domain.holders.ReportRouteItem
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportRoute
import com.lanmenia.app.ui.reports.reports_routes.domain.model.ReportsRoutesResponse
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.BaseListItem
import androidx.lifecycle.Observer
import unnamed.DateRangeCallback
import unnamed.NameValuePair
import unnamed.ReportsRoutesApi
import unnamed.ReportsRoutesUseCase
import retrofit2.Retrofit
import unnamed.RouteClickListener
import unnamed.RoutesReportsView
import unnamed.SelectionCallback
import unnamed.StringMatcher
import unnamed.UseCase
import unnamed.localized

/**
 * Route report of the chosen vehicles over a date range (today by default): one row per vehicle
 * with a route, narrowed by the search phrase.
 */
class RoutesReportsViewModel(
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    var view: RoutesReportsView,
    var apiErrorHandler: ApiErrorHandler
) : ViewModel() {

    /**
     * Title texts are localized once, at construction.
     */
    val dateRangeTitle = ObservableField(R.string.period.localized())
    val dateRangeText = ObservableField("")
    val vehicleCountTitle = ObservableField(R.string.vehicles.localized())
    val vehicleCountText = ObservableField("")

    private val loading = BehaviorSubject.createDefault(false)
    private val routes = BehaviorSubject.create<MutableList<BaseListItem>>()
    private val filterVisible = BehaviorSubject.createDefault(false)
    private val emptyVisible = BehaviorSubject.createDefault(false)

    /**
     * Both start at the current time in the account's zone. init moves only the start to midnight,
     * so the first range runs from midnight until now.
     */
    val startDate: Calendar = Calendar.getInstance(loginManager.timeZone)
    val endDate: Calendar = Calendar.getInstance(loginManager.timeZone)
    private var cars: List<Detail> = listOf()
    /** Car id -> chosen; cars not in the map count as chosen. */
    private val selected = HashMap<String, Boolean>()
    /**
     * The last fetch's result, kept so filter changes need no new request.
     */
    private var reportRoutes: List<ReportRoute> = listOf()
    /**
     * Held already normalized; see searchRoutes.
     */
    private var phrase = ""
    private var initialized = false

    /**
     * A null wrapper or list is ignored. New cars refresh the count text and the rows.
     */
    private val carObserver = Observer<CarDataWrapper?> { wrapper ->
        wrapper?.dataList?.let {
            cars = it
            updateTexts()
            publish()
        }
    }

    fun carDataObserver() = carObserver

    fun loadingChanges(): Observable<Boolean> = loading
    fun routesChanges(): Observable<MutableList<BaseListItem>> = routes
    fun filterVisibilityChanges(): Observable<Boolean> = filterVisible
    fun rootVisibilityChanges(): Observable<Boolean> = emptyVisible

    /** Runs once: today from midnight, all vehicles, then the first fetch. */
    fun init() {
        // Later calls do nothing, so the range and choice already set survive.
        if (initialized) return
        initialized = true
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        updateTexts()
        fetch()
    }

    fun toggleFilter() = filterVisible.onNext(!(filterVisible.value ?: false))

    /** Opens the date range picker; a changed range is fetched again. */
    fun openSearch() = view.showDateRangePicker(startDate, endDate, object : DateRangeCallback {
        override fun onResult(startDate: Calendar, isStartChanged: Boolean, endDate: Calendar, isEndChanged: Boolean) {
            setRange(startDate, endDate)
        }
    })

    /** Opens the vehicle choice; the shown rows follow it without a new fetch. */
    fun selectAllVehicles() = view.showSelectionDialog(
        R.string.choose_vehicles.localized(), R.string.all_vehicles.localized(),
        cars.map { NameValuePair(it.nr, it.id, selected[it.id] ?: true) }.toMutableList(),
        object : SelectionCallback {
            override fun onResult(result: HashMap<String, Boolean>) {
                // putAll merges, so cars missing from the result keep their earlier choice.
                selected.putAll(result)
                updateTexts()
                publish()
            }
        })

    fun searchRoutes(phrase: String) {
        // Normalized once here and handed to each row through publish.
        this.phrase = StringMatcher.normalize(phrase)
        publish()
    }

    /** Start from the day's beginning, end at the day's end but not after now. */
    fun setRange(start: Calendar, end: Calendar) {
        // A picked end of today that becomes 23:59:59 and is later than now is pulled back to the
        // current time, so the range never reaches past now.
        startDate.timeInMillis = start.timeInMillis
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        endDate.timeInMillis = end.timeInMillis
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        val now = Calendar.getInstance(loginManager.timeZone)
        if (endDate.after(now)) endDate.timeInMillis = now.timeInMillis
        updateTexts()
        fetch()
    }

    /**
     * Each fetch builds a new use case; if fetches overlap, the last answer to arrive sets
     * reportRoutes.
     */
    private fun fetch() {
        loading.onNext(true)
        val useCase = ReportsRoutesUseCase(retrofit.create(ReportsRoutesApi::class.java))
        val values = ReportsRoutesUseCase.RequestValues(loginManager.getKey(), serverDate(startDate), serverDate(endDate))
        UseCaseHandler.getInstance().execute(useCase, values, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                loading.onNext(false)
                // Replaces the routes, then rebuilds the rows against the current cars, choice and
                // phrase.
                reportRoutes = (response.value as ReportsRoutesResponse).data
                publish()
            }

            override fun onError(e: Throwable?) {
                loading.onNext(false)
                apiErrorHandler.handleError(e)
            }
        })
    }

    private fun publish() {
        // A route whose car id matches no loaded car is dropped, so no rows show until car data
        // arrives.
        val items = reportRoutes.mapNotNull { route ->
            val car = cars.find { it.id == route.carId.toString() } ?: return@mapNotNull null
            // Only an explicit false hides a car; a car missing from the map counts as chosen.
            if (selected[car.id] == false) return@mapNotNull null
            ReportRouteItem(
                route, car.nr, car.label, route.drivers, loginManager.isKilometer(),
                loginManager.getDistanceUnit(), loginManager.getVolumeUnit(), car.icon, phrase,
                object : RouteClickListener {
                    // The row's holder is made by the first row and reports the car id it shows.
                    override fun onClick(routeId: String, view: View) = this@RoutesReportsViewModel.view.openRouteDetail(startDate, endDate,
                        cars.first { it.id == routeId }, reportRoutes.first { it.carId.toString() == routeId }, view)
                })
        }.filter { it.matchesPhrase(phrase) }
        // True when the filters leave no rows, including before any fetch answers.
        emptyVisible.onNext(items.isEmpty())
        routes.onNext(items.toMutableList<BaseListItem>())
    }

    private fun updateTexts() {
        // Formatted in the login zone so the dates match the calendars.
        val fmt = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply { timeZone = loginManager.timeZone }
        dateRangeText.set("${fmt.format(startDate.time)} - ${fmt.format(endDate.time)}")
        // With 5 cars and 2 unchosen, the text is "3" plus the lowercased word. With no cars, 0
        // equals the size, so it reads as all vehicles.
        val count = if (cars.isEmpty()) 0 else cars.count { selected[it.id] ?: true }
        vehicleCountText.set(if (count == cars.size) R.string.all_vehicles.localized() else "$count ${R.string.lowercased_vehicles.localized()}")
    }

    /**
     * A local midnight in a zone three hours ahead of GMT is sent as 21:00:00 of the previous day.
     */
    private fun serverDate(c: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(c.time)
}

/*
 * Loads a behaviour report for a period and pushes it to the screen through Rx subjects, which
 * replay their last value to a resubscribing screen. refresh publishes the period label and
 * whether next is allowed, then turns loading on. It calls the driver or car endpoint with
 * server-formatted dates in the account's time zone, and on success keeps the response and emits
 * the list rows. start and end are mutable Calendars shared by navigation, the date picker and the
 * metric click, so every change to them is followed by refresh.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.viewmodel

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.behavior.behavior_detail.domain.model.BehaviorDetailResponse
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.viewmodel.BehaviourViewModel
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.utils.DateUtil
import com.livegps.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import com.lanmenia.app.base.AppViewModel
import unnamed.BaseListItem
import unnamed.BehaviorDetailView
import io.reactivex.subjects.BehaviorSubject
import unnamed.CarApi
import unnamed.DateRangeCallback
import unnamed.DriverApi
import unnamed.EmptyTitleSubtitleItem
import unnamed.HeaderItem
import unnamed.MetricItem
import io.reactivex.Observable
import unnamed.OnItemClickListener
import unnamed.UseCase
import unnamed.localized

/**
 * The behaviour report of one driver (type 0) or vehicle (any other type) over a period: its overall
 * score and its metrics; a metric opens its events. Times are millis.
 */
class BehaviorDetailViewModel(
    private val drivingService: DriverApi,
    private val carService: CarApi,
    private val loginManager: LoginManager,
    fromTimestamp: Long,
    toTimestamp: Long,
    private val objectId: Int,
    private val view: BehaviorDetailView,
    private val apiErrorHandler: ApiErrorHandler,
    private val type: Int
) : AppViewModel() {

    /**
     * Calendars built from the passed millis; navigation and the picker change them in place.
     */
    private val start = Calendar.getInstance().apply { timeInMillis = fromTimestamp }
    private val end = Calendar.getInstance().apply { timeInMillis = toTimestamp }
    /**
     * Last successful response; the click listener looks metrics up in it, so clicks do nothing
     * before the first load.
     */
    private var response: BehaviorDetailResponse? = null

    private val details = BehaviorSubject.create<List<BaseListItem>>()
    private val loading = BehaviorSubject.create<Boolean>()
    private val periodLabel = BehaviorSubject.create<String>()
    private val nextEnabled = BehaviorSubject.create<Boolean>()

    val detailsStream: Observable<List<BaseListItem>> get() = details
    val loadingStream: Observable<Boolean> get() = loading
    val periodLabelStream: Observable<String> get() = periodLabel
    val nextEnabledStream: Observable<Boolean> get() = nextEnabled

    /** A metric row opens the events of that metric over the shown period. */
    val itemClickListener = OnItemClickListener { id ->
        val metric = response?.behavior?.period?.metrics?.firstOrNull { it.id == id } ?: return@OnItemClickListener
        // Type 0 opens the driver event screen and any other type the car one, matching the
        // endpoint refresh chose; the period passed is the current start and end.
        view.openBehaviorEvent(metric.title.orEmpty(), objectId.toString(), id,
            if (type == 0) BehaviorEventActivity.DRIVER_TYPE else BehaviorEventActivity.CAR_TYPE,
            start.timeInMillis, end.timeInMillis)
    }

    fun setCarData(data: CarDataWrapper) {}

    fun nextPeriod() {
        // Moving forward is allowed only while nextEnabled last said true; previousPeriod has no
        // such limit.
        if (nextEnabled.value == true) shift(1)
    }

    fun previousPeriod() = shift(-1)

    fun openPeriodOptions() = view.openDateRangePicker(start, end, object : DateRangeCallback {
        override fun onResult(startDate: Calendar, isStartChanged: Boolean, endDate: Calendar, isEndChanged: Boolean) {
            // The picked start goes through BehaviourViewModel.startOfDay and the picked end
            // through endOfDay before the reload.
            start.timeInMillis = startDate.timeInMillis
            BehaviourViewModel.startOfDay(start)
            end.timeInMillis = endDate.timeInMillis
            BehaviourViewModel.endOfDay(end)
            refresh()
        }
    })

    private fun shift(direction: Int) {
        // BehaviourViewModel.shiftDays moves both ends by direction, 1 or -1, and refresh then
        // reloads the new range.
        BehaviourViewModel.shiftDays(start, end, direction)
        refresh()
    }

    fun refresh() {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        periodLabel.onNext("${format.format(start.time)} - ${format.format(end.time)}")
        // Next is enabled only when end is before now and not on today's date; e.g. an end
        // yesterday gives true, an end today gives false.
        nextEnabled.onNext(!DateUtil.isSameDay(end, Calendar.getInstance()) && end.before(Calendar.getInstance()))
        loading.onNext(true)
        // Dates are formatted in the account's time zone from LoginManager, not the device's.
        val from = DateUtil.formatServerDate(start.time, loginManager.timeZone)
        val to = DateUtil.formatServerDate(end.time, loginManager.timeZone)
        // Type 0 asks the driver service and any other type the car service; both take the same
        // arguments.
        val call = if (type == 0) {
            drivingService.getBehaviorDetail(objectId, loginManager.getKey(), from, to, loginManager.getUserLanguage())
        } else {
            carService.getBehaviorReport(objectId, loginManager.getKey(), from, to, loginManager.getUserLanguage())
        }
        // Both callbacks clear loading first; an error goes to apiErrorHandler and leaves the
        // shown list unchanged.
        ApiCallHandler.execute(call, object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                loading.onNext(false)
                show(response.value as BehaviorDetailResponse)
            }

            override fun onError(t: Throwable?) {
                loading.onNext(false)
                apiErrorHandler.handleError(t)
            }
        })
    }

    private fun show(data: BehaviorDetailResponse) {
        response = data
        val overall = data.behavior?.overall
        // The header joins the name, the localized label, the overall value or "-" when missing,
        // and the grade; e.g. value 87 and grade B give "name  label: 87 B".
        val list = mutableListOf<BaseListItem>(
            HeaderItem(null, "${data.fullname.orEmpty()}  ${R.string.overall_score.localized()}: ${overall?.value ?: "-"} ${overall?.grade.orEmpty()}")
        )
        val metrics = data.behavior?.period?.metrics
        // Null or empty metrics show one empty-state row under the header instead of metric rows.
        if (metrics.isNullOrEmpty()) {
            list += EmptyTitleSubtitleItem(R.string.no_data, null, R.drawable.img_behavior_empty)
        } else {
            metrics.forEach { list += MetricItem(it) }
        }
        details.onNext(list)
    }
}

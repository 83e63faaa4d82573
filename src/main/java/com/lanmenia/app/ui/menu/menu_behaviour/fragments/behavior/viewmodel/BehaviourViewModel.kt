package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.viewmodel

import android.app.Application
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.BehaviourResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model.GetBehaviorRequestValues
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
import unnamed.BehaviorData
import unnamed.BehaviourCallback
import unnamed.BehaviourUseCase
import io.reactivex.subjects.BehaviorSubject
import unnamed.CarApi
import unnamed.DateRangeCallback
import unnamed.DriverApi
import unnamed.DriverBehaviourItem
import unnamed.DrivingBehaviourAnalytics
import unnamed.EmptyTitleSubtitleItem
import io.reactivex.Observable
import unnamed.OnItemClickListener
import unnamed.ReportItem
import unnamed.SummaryDialog
import unnamed.UseCase
import unnamed.localized

/**
 * The behaviour tab's summary of vehicles and drivers over a period (the last 7 days at first): the company score, which
 * opens the vehicle or driver rating table, and the drivers (or vehicles) ranked by place. Times are millis.
 */
class BehaviourViewModel(
    private val driversService: DriverApi,
    private val carService: CarApi,
    private val loginManager: LoginManager,
    private val view: BehaviourCallback,
    private val apiErrorHandler: ApiErrorHandler,
    private val app: Application,
    private val drivingBehaviourAnalytics: DrivingBehaviourAnalytics
) : AppViewModel() {

    private val start: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -6); startOfDay(this) }
    private val end: Calendar = Calendar.getInstance()
    private var response: BehaviourResponse? = null
    private var carCount = 0

    private val items = BehaviorSubject.create<List<BaseListItem>>()
    private val progress = BehaviorSubject.create<Boolean>()
    private val title = BehaviorSubject.create<String>()
    private val enabled = BehaviorSubject.create<Boolean>()

    val itemsObservable: Observable<List<BaseListItem>> get() = items
    val progressObservable: Observable<Boolean> get() = progress
    val titleObservable: Observable<String> get() = title
    val enabledObservable: Observable<Boolean> get() = enabled

    /** What the tab's search opens with: the loaded summary and its period. */
    val behaviourState = object : BehaviorData {
        override fun response(): BehaviourResponse? = response
        override fun carId(): Long = start.timeInMillis
        override fun dateTo(): Long = end.timeInMillis
    }

    /** A click on the company score row opens the choice of the vehicle or driver rating. */
    val initialItems = OnItemClickListener { id ->
        val data = response ?: return@OnItemClickListener
        if (id != R.string.summary.localized()) return@OnItemClickListener
        view.onSelectItem(carCount, data.driversData?.size ?: 0, object : SummaryDialog.DialogListener {
            override fun onFirstAction() = view.showBehaviour(data, 1, start.timeInMillis, end.timeInMillis)
            override fun onPrimaryAction() = view.showBehaviour(data, 0, start.timeInMillis, end.timeInMillis)
        })
    }

    fun setCarData(data: CarDataWrapper) {
        carCount = data.dataList.size
    }

    fun showPreviousRange() = shiftRange(-1)

    /** The period never passes today. */
    fun showNextRange() {
        if (enabled.value == true) shiftRange(1)
    }

    fun openDateRange() = view.loadRange(start, end, object : DateRangeCallback {
        override fun onResult(startDate: Calendar, isStartChanged: Boolean, endDate: Calendar, isEndChanged: Boolean) {
            start.timeInMillis = startDate.timeInMillis
            startOfDay(start)
            end.timeInMillis = endDate.timeInMillis
            endOfDay(end)
            loadData()
        }
    })

    private fun shiftRange(direction: Int) {
        shiftDays(start, end, direction)
        loadData()
    }

    fun loadData() {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        title.onNext("${format.format(start.time)} - ${format.format(end.time)}")
        enabled.onNext(!DateUtil.isSameDay(end, Calendar.getInstance()) && end.before(Calendar.getInstance()))
        progress.onNext(true)
        val values = GetBehaviorRequestValues(
            loginManager.getKey(),
            DateUtil.formatServerDate(start.time, loginManager.timeZone),
            DateUtil.formatServerDate(end.time, loginManager.timeZone),
            loginManager.getUserLanguage()
        )
        UseCaseHandler.getInstance().execute(BehaviourUseCase(carService), values,
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    loadDrivers(values, response.value as BehaviourResponse)
                }

                override fun onError(t: Throwable?) {
                    progress.onNext(false)
                    apiErrorHandler.handleError(t)
                }
            })
    }

    /** The drivers' summary of the same period joins the vehicles' one. */
    private fun loadDrivers(values: GetBehaviorRequestValues, data: BehaviourResponse) {
        ApiCallHandler.execute(driversService.getBehaviorSummary(values.key, values.start, values.end, values.lang),
            object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                    progress.onNext(false)
                    data.driversData = (response.value as BehaviourResponse).driversData
                    show(data)
                }

                override fun onError(t: Throwable?) {
                    progress.onNext(false)
                    show(data)
                }
            })
    }

    private fun show(data: BehaviourResponse) {
        response = data
        val list = mutableListOf<BaseListItem>()
        val company = data.company
        list += ReportItem(R.drawable.ic_report_route, R.string.summary.localized(),
            "${R.string.overall_score.localized()}: ${company?.value ?: "-"} ${company?.grade.orEmpty()}")
        // Drivers are ranked when the server sends them, else the vehicles (as the search does).
        val byDriver = data.driversData != null
        val rows = if (byDriver) data.driversData else data.carData
        rows?.sortedBy { it.behavior?.period?.place ?: Int.MAX_VALUE }?.forEach {
            val period = it.behavior?.period
            list += DriverBehaviourItem(period?.grade, period?.value, it.fullname,
                if (byDriver) period?.drivenCars else period?.drivenDrivers, period?.place, "", it.id,
                start.timeInMillis, end.timeInMillis, if (byDriver) 0 else 1)
        }
        if (rows.isNullOrEmpty()) list += EmptyTitleSubtitleItem(R.string.no_data, null, R.drawable.img_behavior_empty)
        items.onNext(list)
    }

    /** Also the behaviour report's and its events' periods (whole days). */
    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        fun startOfDay(c: Calendar) {
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
        }

        /** The period's last day is whole, but never past now. */
        fun endOfDay(c: Calendar) {
            c.set(Calendar.HOUR_OF_DAY, 23)
            c.set(Calendar.MINUTE, 59)
            c.set(Calendar.SECOND, 59)
            if (c.after(Calendar.getInstance())) c.timeInMillis = System.currentTimeMillis()
        }

        /** Moves the period by its count of days, counted by the calendar (a DST week stays 7 days). */
        fun shiftDays(start: Calendar, end: Calendar, direction: Int) {
            val days = ((end.timeInMillis + end.get(Calendar.DST_OFFSET) - start.timeInMillis - start.get(Calendar.DST_OFFSET)) / DAY_MILLIS + 1).toInt()
            start.add(Calendar.DAY_OF_YEAR, direction * days)
            end.add(Calendar.DAY_OF_YEAR, direction * days)
            endOfDay(end)
        }
    }
}

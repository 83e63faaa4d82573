/*
 * Loads a vehicle's routes and stops for a date range page by page and turns them into a
 * day-grouped list for the screen. A network page comes from dataSource, which runs
 * emitNetworkRoutes and appends the results to items. fetchData then maps each entry to a row
 * keyed by its start time, adds a loader row after a full page, inserts day headers and pushes the
 * result to resultSubject. items, stopCounter and lastItemsSubject are shared across these steps:
 * lastItemsSubject picks the paging cursor and the first header day, and stopCounter numbers stops
 * across pages. refresh replays the cache, while loadMoreListener fetches the next page.
 */
package com.lanmenia.app.ui.reports.reports_routes_detail.domain.viewmodel

import android.text.TextUtils
import android.view.View
import com.livegps.R
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Route
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.RoutePeriodResponse
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Stop
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.LatLngSeriziable
import com.lanmenia.app.ui.reports.reports_routes_detail.domain.model.RouteStopItemData
import com.lanmenia.app.utils.DateUtil
import java.text.DecimalFormat
import java.util.Calendar
import java.util.TimeZone
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import com.lanmenia.app.base.AppViewModel
import unnamed.BaseListItem
import unnamed.CarApi
import retrofit2.Retrofit
import unnamed.HeaderItem
import unnamed.LoadMoreListener
import unnamed.LoaderItem
import unnamed.Logger
import unnamed.OnItemClickListener
import io.reactivex.schedulers.Schedulers
import com.lanmenia.app.base.usecase.UseCaseHandler
import unnamed.RoutePeriodUseCase
import unnamed.RouteStopClickListener
import unnamed.RouteStopItemRow
import unnamed.RoutesDetailView
import unnamed.StringResources
import unnamed.parseDoubleSafe
import unnamed.TimelineItem
import io.reactivex.Observable
import unnamed.UseCase
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.BehaviorSubject

class RoutesReportsDetailViewModel(private val loginManager: LoginManager, private val retrofit: Retrofit, private val startDate: Calendar, private val endDate: Calendar, private val initialDetail: Detail, var view: RoutesDetailView, var apiErrorHandler: ApiErrorHandler) : AppViewModel() {

    /**
     * Holds the last grouped result; the Boolean is the flag from groupItemsPair. As a
     * BehaviorSubject it hands the latest result to each new subscriber.
     */
    private val resultSubject: BehaviorSubject<Pair<Boolean, MutableList<Any>>> = BehaviorSubject.create()
    private val loadingSubject = BehaviorSubject.create<Boolean>()
    /**
     * Holds the reference item. On a network fetch it is the last cached item, whose end date is
     * the paging cursor; on a replay it is the first cached item. groupItemsPair also takes its
     * first header day from it.
     */
    private val lastItemsSubject: BehaviorSubject<TimelineItem> = BehaviorSubject.create()

    /**
     * Running count of the stops numbered so far. It is reset to 0 only on a cache replay, so a
     * fetched page goes on numbering from the previous page.
     */
    private val stopCounter: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Every item fetched so far, appended page after page in fetch order and never cleared here.
     */
    private val items: MutableList<TimelineItem> = mutableListOf()

    private val scheduler: UseCaseHandler = UseCaseHandler.getInstance()
    private val pageSize = 20

    /**
     * Cold source: each subscription starts a new request through emitNetworkRoutes.
     */
    private val dataSource: Observable<MutableList<TimelineItem>> = Observable.create { emitter -> emitNetworkRoutes(emitter) }
    val resultStream: Observable<Pair<Boolean, MutableList<Any>>>
        get() = resultSubject

    val loadingStream: Observable<Boolean>
        get() = loadingSubject.hide()

    /**
     * Fetches one page after the current cursor, emits it once and completes, updating the cache
     * and the loading flag on the way.
     */
    private fun emitNetworkRoutes(emitter: ObservableEmitter<MutableList<TimelineItem>>) {
        val service = retrofit.create(CarApi::class.java)
        val useCase = RoutePeriodUseCase(service)

        // Loading is signalled only when nothing is cached, so a load-more fetch does not raise
        // it.
        if (items.isEmpty()) {
            loadingSubject.onNext(true)
        }

        if (items.isNotEmpty()) {
            lastItemsSubject.onNext(items.last())
        }

        // The cursor is in seconds: the reference item's end date, or endDate when there is none
        // yet, as on the first load. For example, an end date of 3600 becomes 3600000 ms below.
        val fromDate = lastItemsSubject.value?.getEndDate()
                ?: endDate.timeInMillis / 1000

        val fromDate_ = Calendar.getInstance()
        fromDate_.timeInMillis = fromDate * 1000

        val fromDateValue = formatDate(fromDate_)

        Logger.logD("fetch data with $fromDateValue")

        // Asks for at most pageSize entries within startDate to endDate, starting from the cursor
        // value.
        scheduler.execute(useCase,
                RoutePeriodUseCase.RoutePeriodParams(loginManager.getKey(), initialDetail.id, formatDate(startDate), formatDate(endDate), pageSize, fromDateValue),
                object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                        val newItems = ArrayList<TimelineItem>()
                        // Routes and stops of one page are merged and sorted by getSortValue,
                        // largest first. Sorting covers only this page, which is then appended to
                        // the cache.
                        newItems.addAll((response.value as RoutePeriodResponse).routes)
                        newItems.addAll((response.value as RoutePeriodResponse).stops)
                        newItems.sortWith(Comparator { a, b -> b.getSortValue().compareTo(a.getSortValue()) })
                        items.addAll(newItems)
                        loadingSubject.onNext(false)
                        // Only the new page is emitted, so a load-more result holds just that
                        // page's rows.
                        emitter.onNext(newItems)
                        emitter.onComplete()
                    }

                    // The loading flag is cleared first; a non-null error then reaches fetchData,
                    // which turns it into an empty result.
                    override fun onError(t: Throwable?) {
                        loadingSubject.onNext(false)
                        if (t != null) {
                            emitter.onError(t)
                        }
                    }
                })
    }

    /**
     * Cached items are replayed unless nothing is loaded yet or forceReload is set; load-more
     * always forces a network fetch. A replay numbers the stops from 1 again; a fetched page goes
     * on from the last stop.
     */
    private fun fetchData(forceReload: Boolean) {
        (if (items.isNotEmpty() && !forceReload) Observable.just(items).doOnSubscribe { stopCounter.onNext(0); lastItemsSubject.onNext(items.first()) } else dataSource)
                .subscribeOn(Schedulers.io())
                .flatMapIterable<TimelineItem> { list -> list }
                .map { item -> toListItemPair(item) }
                .toList() // convert back to list
                .map { list -> addEndMarker(list) }
                .map { list -> groupItemsPair(list) }
                .onErrorReturn { t -> handleError(t) }
                .subscribe { result -> resultSubject.onNext(result) }
    }

    /**
     * Reports the error to apiErrorHandler and returns false with an empty list, so subscribers
     * get a value instead of an error.
     */
    private fun handleError(t: Throwable): Pair<Boolean, MutableList<Any>> {
        apiErrorHandler.handleError(t)
        val items = ArrayList<Any>()
        return Pair(false, items)
    }

    /**
     * Appends a LoaderItem keyed -1 when the list has at least pageSize entries, so 20 rows become
     * 21; shorter lists come back unchanged.
     */
    private fun addEndMarker(list: MutableList<Pair<Long, Any>>): MutableList<Pair<Long, Any>> {
        if (list.size >= pageSize) {
            list.add(Pair(-1L, LoaderItem()))//add loader
        }
        return list
    }

    private fun getItemSubtitle(item: TimelineItem): String {
        // A stop shows the private label or its address, or an empty string when the address is
        // null. A route shows its distance, and any other item gets an empty string.
        if (item is Stop) {
            return if (item.private) StringResources.getString(R.string.m_private) else item.address ?: ""
        }
        if (item is Route) {
            return formatDistance(item.distance)
        }
        return ""
    }

    /**
     * Today and yesterday get resource labels; any other day gets a label formatted in the login
     * time zone.
     */
    private fun getDayLabel(date: Calendar): BaseListItem {
        val headerItem: BaseListItem
        if (DateUtil.isToday(date)) {
            headerItem = HeaderItem(R.string.today)
        } else if (DateUtil.isYesterday(date)) {
            headerItem = HeaderItem(R.string.yesterday)
        } else {
            headerItem = HeaderItem(null, DateUtil.formatDayLabel(date, loginManager!!.timeZone))
        }
        return headerItem
    }

    /**
     * Distance arrives as meters in a string. For example, "2500" gives 2.5 km, or 2.5 / 1.60934 ≈
     * 1.55, which prints with at most one decimal as 1.6 in miles. Null, empty or non-numeric
     * input yields an empty string.
     */
    private fun formatDistance(distance: String?): String {
        var result = ""
        var unit = ""
        if (!TextUtils.isEmpty(distance)) {
            try {

                var distanceValue = distance!!.toDouble() / 1000 // convert meters to kilometer
                if (!loginManager!!.isKilometer()) {
                    // convert to miles
                    distanceValue /= 1.60934
                    unit = StringResources.getString(R.string.unit_distance_mile)
                } else {
                    unit = StringResources.getString(R.string.unit_distance_kilometer)
                }
                val numberFormat = DecimalFormat("#.#")
                result = "${numberFormat.format(distanceValue)} $unit"
            } catch (ex: NumberFormatException) {
                result = ""
            }

        }
        return result
    }

    /**
     * Both times are formatted through the view's context in the given zone and joined as "start -
     * end".
     */
    private fun formatDateRange(startDate: Long, endDate: Long, tZone: TimeZone): String {
        return "${DateUtil.formatTime(startDate, view.getContext(), tZone)} - ${DateUtil.formatTime(endDate, view.getContext(), tZone)}"
    }

    /**
     * Without forceReload this replays the cache when it has items, so after the first load it
     * makes no network request.
     */
    fun refresh() {
        fetchData(false)
    }

    /**
     * Server-format date in the login time zone, used for the range bounds and for the paging
     * cursor.
     */
    private fun formatDate(date: Calendar): String {
        return DateUtil.formatServerDate(date.time, loginManager!!.timeZone)
    }

    /**
     * Transform Item to ListItem, the first item in pair is timestamp used for grouping
     * @param item
     * @return Pair<timestamp, ListItem>
     */
    private fun toListItemPair(item: TimelineItem): Pair<Long, Any> {

        val dateRange = formatDateRange(item.getStartDate(), item.getEndDate(), loginManager!!.timeZone)

        val subtitle = getItemSubtitle(item)
        // Duration is in the same units as the item's dates, which elsewhere are multiplied by
        // 1000 to get milliseconds.
        val duration = item.getEndDate() - item.getStartDate()
        // Non-stop rows keep -1. Each stop takes the next number from stopCounter, so after a
        // reset to 0 a stop, route, stop sequence gets 1, -1, 2.
        var stopNumber = -1
        if (item is Stop) {
            val last = if (stopCounter.hasValue()) stopCounter.value!! else 0
            stopNumber = last + 1
            stopCounter.onNext(stopNumber)
        }
        // A stop carries its parsed coordinate and a route its raw gpoints string; the other field
        // stays null.
        val coordinate =  if(item is Stop) LatLngSeriziable(lat = item.lat.parseDoubleSafe(), lng = item.lng.parseDoubleSafe()) else null
        val routeCoordinate =  if(item is Route) item.gpoints else null
        // The start date in seconds becomes the grouping key read by groupItemsPair.
        return Pair(item.getStartDate(), RouteStopItemRow(RouteStopItemData(item.getItemId(), dateRange, subtitle!!, duration, stopNumber, coordinate, routeCoordinate), itemClickListener))
    }

    /**
     * Group items by day
     * @param pairs
     * @return Pair<Boolean, List<Any>> where Boolean is true when less than a full page was loaded
     */
    private fun groupItemsPair(pairs: List<Pair<Long, Any>>): Pair<Boolean, MutableList<Any>> {
        val groupedItems = ArrayList<Any>()
        val _pairs = pairs.filter { item -> item.second !is LoaderItem }
        // Loader rows are not counted: 12 rows give true and 20 rows give false.
        val hasMoreItems = _pairs.size < pageSize
        // An empty input returns with no header at all.
        if (pairs.isEmpty()) {
            return Pair(hasMoreItems, groupedItems)
        }

        val lastDate = Calendar.getInstance(loginManager.timeZone)
        val currentDate = Calendar.getInstance(loginManager.timeZone)

        // On a load-more page the reference is the previous page's last item, so the page opens
        // with a header for that item's day. A further header follows only where a row falls on a
        // different day.
        val firstTimeStamp = lastItemsSubject.value?.getStartDate() ?: pairs[0].first // from last loaded item or first item
        currentDate.timeInMillis = firstTimeStamp * 1000

        // add first header
        groupedItems.add(getDayLabel(currentDate))
        lastDate.timeInMillis = currentDate.timeInMillis

        // add items in date order, add date header if it changed

        for (pair in pairs) {
            // The loader row, keyed -1, skips the date check and is added as it is.
            if (pair.first != -1L) {
                currentDate.timeInMillis = pair.first * 1000
                if (!DateUtil.isSameDay(lastDate, currentDate)) {
                    // add date header
                    groupedItems.add(getDayLabel(currentDate))
                    lastDate.timeInMillis = currentDate.timeInMillis
                }
            }
            groupedItems.add(pair.second)
        }
        return Pair(hasMoreItems, groupedItems)
    }

    /**
     * Row taps are forwarded to the view together with the tapped row's container view.
     */
    private val itemClickListener = object : RouteStopClickListener {
        override fun onRouteStopClick(data: RouteStopItemData, container: View) {
            view.onRouteStopClick(data, container)
        }
    }
    /**
     * Item clicks by id are ignored.
     */
    val itemListener: OnItemClickListener = NoOpListener()
    val loadMoreListener: LoadMoreListener = object : LoadMoreListener {
        // Fetches only when something is already loaded; forceReload sends the request to the
        // network for the page after the last cached item.
        override fun onLoadMore() {
            Observable.just<MutableList<TimelineItem>>(items)
                    .filter { list -> !list.isEmpty() }
                    .subscribe { _ -> fetchData(true) }
        }
    }

    //no operation listener
    private class NoOpListener : OnItemClickListener {
        override fun onItemClick(itemId: String) {

        }
    }
}

/*
 * Loads one metric's events for a car or driver and shows them twice: as list rows in listSubject
 * and as markers or polylines on the Google map. reload publishes the period text and the
 * next-button state, then builds the driver or car use case from Retrofit. It asks for whole days
 * in the account's time zone and, on success, keeps the group whose id equals eventId. The map may
 * become ready before or after the data, so both show and onMapReady call drawEvents, which needs
 * the map and the last events. Rows and map events are linked by their formatted start time.
 */
package com.lanmenia.app.ui.behavior.behavior_event.viewmodel

import android.graphics.Color
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.behavior.behavior_event.BehaviorEventActivity
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.viewmodel.BehaviourViewModel
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsRequestValues
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.BehaviorEventsResponse
import com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model.DataEvent
import com.lanmenia.app.utils.DateUtil
import com.livegps.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import com.lanmenia.app.base.AppViewModel
import unnamed.BaseListItem
import unnamed.BehaviorEventView
import io.reactivex.subjects.BehaviorSubject
import unnamed.CarApi
import unnamed.CarRequestDelegate
import unnamed.DriverBehaviorEventsUseCase
import retrofit2.Retrofit
import unnamed.DateRangeCallback
import unnamed.DriverApi
import unnamed.DrivingBehaviourAnalytics
import unnamed.EmptyTitleSubtitleItem
import unnamed.HeaderItem
import unnamed.IconGenerator
import unnamed.OnItemClickListener
import unnamed.ReportItem
import unnamed.UseCase
import unnamed.setEndOfDay
import unnamed.setStartOfDay
import com.lanmenia.app.base.usecase.UseCaseHandler

/**
 * The events of one behaviour metric (eventId) of a car or driver over a period, on the map and
 * in the sheet below it; a tap on the map toggles full screen, a row shows its event. Times are
 * millis in the period's first and last day, which are asked for whole.
 */
class BehaviorEventViewModel(
    private val loginManager: LoginManager,
    private val retrofit: Retrofit,
    private val view: BehaviorEventView,
    private val id: String,
    private val eventId: String,
    private val type: String,
    fromTime: Long,
    toTime: Long,
    private val markerIconGenerator: IconGenerator,
    private val apiErrorHandler: ApiErrorHandler,
    private val drivingBehaviourAnalytics: DrivingBehaviourAnalytics
) : AppViewModel(), OnMapReadyCallback, OnItemClickListener, GoogleMap.InfoWindowAdapter {

    /**
     * Mutable Calendars shared by the day bar, the picker and reload; every change to them is
     * followed by reload.
     */
    private val start = Calendar.getInstance().apply { timeInMillis = fromTime }
    private val end = Calendar.getInstance().apply { timeInMillis = toTime }
    /**
     * Null until onMapReady; drawing before then is skipped and done once the map arrives.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Events of the chosen group from the last successful load; empty before it.
     */
    private var events: List<DataEvent> = listOf()
    /**
     * Colour of the chosen group, red when the group or its colour is missing; used for markers
     * and lines.
     */
    private var color = Color.RED

    val listSubject = BehaviorSubject.create<List<BaseListItem>>()
    val canNavigateState = BehaviorSubject.create<Boolean>()
    val dateTextSubject = BehaviorSubject.create<String>()
    /**
     * Starts false, and each map tap flips it.
     */
    val panelOpenSubject = BehaviorSubject.createDefault(false)
    val loadingState = BehaviorSubject.create<Boolean>()

    /** The day bar: previous and next shift the period by its days, the text opens the range picker. */
    val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.previousButton -> shift(-1)
            // Next is ignored unless canNavigateState last said true; any clicked view other than
            // the two buttons opens the picker.
            R.id.nextButton -> if (canNavigateState.value == true) shift(1)
            else -> view.showDateRangePicker(start, end, object : DateRangeCallback {
                override fun onResult(startDate: Calendar, isStartChanged: Boolean, endDate: Calendar, isEndChanged: Boolean) {
                    // The picked dates are stored as given; reload widens them to whole days only
                    // in the request.
                    start.timeInMillis = startDate.timeInMillis
                    end.timeInMillis = endDate.timeInMillis
                    reload()
                }
            })
        }
    }

    private fun shift(direction: Int) {
        // shiftDays moves both ends by direction, then reload fetches the new range.
        BehaviourViewModel.shiftDays(start, end, direction)
        reload()
    }

    fun reload() {
        // Every load is reported to analytics, including those from the day bar and the picker.
        drivingBehaviourAnalytics.trackEventMap()
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        dateTextSubject.onNext("${format.format(start.time)} - ${format.format(end.time)}")
        // Same rule as the detail screen: e.g. an end two days ago enables next, an end today
        // disables it.
        canNavigateState.onNext(!DateUtil.isSameDay(end, Calendar.getInstance()) && end.before(Calendar.getInstance()))
        loadingState.onNext(true)
        // type is compared with DRIVER_TYPE; any other value uses the car API. A new service and
        // use case are created on every reload.
        val useCase = if (type == BehaviorEventActivity.DRIVER_TYPE) {
            DriverBehaviorEventsUseCase(retrofit.create(DriverApi::class.java))
        } else {
            CarRequestDelegate(retrofit.create(CarApi::class.java))
        }
        // start and end are cloned before setStartOfDay and setEndOfDay, so the kept Calendars
        // keep their picked times and only the request covers whole days.
        val values = BehaviorEventsRequestValues(
            key = loginManager.getKey(),
            id = id,
            start = DateUtil.formatServerDate((start.clone() as Calendar).setStartOfDay().time, loginManager.timeZone),
            end = DateUtil.formatServerDate((end.clone() as Calendar).setEndOfDay().time, loginManager.timeZone),
            lang = loginManager.getUserLanguage()
        )
        // Both callbacks clear the loading state first; an error goes to apiErrorHandler and
        // leaves the previous events and map as they were.
        UseCaseHandler.getInstance().execute(useCase, values, object : UseCase.Callback<ApiCallHandler.UseCaseResponse> {
            override fun onSuccess(response: ApiCallHandler.UseCaseResponse) {
                loadingState.onNext(false)
                show(response.value as BehaviorEventsResponse)
            }

            override fun onError(e: Throwable) {
                loadingState.onNext(false)
                apiErrorHandler.handleError(e)
            }
        })
    }

    private fun show(response: BehaviorEventsResponse) {
        // Only the group whose id equals eventId is used; if none matches, events are empty and
        // the list shows the empty state.
        val group = response.groups?.firstOrNull { it.id == eventId }
        events = group?.events.orEmpty()
        // The server colour comes without '#', e.g. "FF0000" becomes "#FF0000"; Color.parseColor
        // throws on text it can't read.
        color = group?.color?.let { Color.parseColor("#$it") } ?: Color.RED
        val list = mutableListOf<BaseListItem>()
        if (events.isEmpty()) {
            list += EmptyTitleSubtitleItem(R.string.no_data, null, R.drawable.img_behavior_empty)
        } else {
            list += HeaderItem(null, group?.title.orEmpty())
            // Each row's title is the event's start time, which onItemClick later uses to find the
            // event.
            events.forEach { list += ReportItem(R.drawable.ic_marker_24_red, eventTitle(it), eventText(it)) }
        }
        listSubject.onNext(list)
        drawEvents()
    }

    /**
     * start is in seconds and is multiplied by 1000 for millis, e.g. 1000 becomes 1000000; a
     * missing start shows the epoch in the device's zone.
     */
    private fun eventTitle(event: DataEvent): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format((event.start ?: 0) * 1000L)

    /**
     * Props are joined as "title: value" pairs, e.g. speed 90 and limit 50 give "speed: 90, limit:
     * 50"; no props give an empty string.
     */
    private fun eventText(event: DataEvent): String =
        event.props?.joinToString(", ") { "${it.title.orEmpty()}: ${it.value.orEmpty()}" }.orEmpty()

    private fun drawEvents() {
        val map = googleMap ?: return
        // clear removes everything drawn before, so each call redraws from the current events
        // only.
        map.clear()
        val points = mutableListOf<LatLng>()
        events.forEach { event ->
            val coords = event.coords?.map { LatLng(it.lat, it.lng) }.orEmpty()
            // One coordinate becomes a circle marker tagged with its event, so getInfoWindow can
            // find it. Two or more become an untagged polyline, and none draws nothing.
            if (coords.size == 1) {
                map.addMarker(MarkerOptions().position(coords[0]).icon(markerIconGenerator.createCircleIcon(color)))?.tag = event
            } else if (coords.size > 1) {
                map.addPolyline(PolylineOptions().color(color).addAll(coords))
            }
            points += coords
        }
        // The camera fits all points with the dp_48 dimension as padding; with no points it stays
        // where it is.
        if (points.isNotEmpty()) {
            val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, view.dimenPixels(R.dimen.dp_48)))
        }
    }

    /**
     * Sets the adapter and the tap handler, then draws any events loaded before the map was ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setInfoWindowAdapter(this)
        googleMap.setOnMapClickListener { panelOpenSubject.onNext(!(panelOpenSubject.value ?: false)) }
        drawEvents()
    }

    /** A row shows its event in the middle of the map. */
    override fun onItemClick(id: String) {
        // Rows are matched by formatted start time, so two events starting in the same second
        // resolve to the first one.
        val event = events.firstOrNull { eventTitle(it) == id } ?: return
        // An event without coordinates does nothing; otherwise the sheet is collapsed and the
        // camera moves to the event's first point.
        val coord = event.coords?.firstOrNull() ?: return
        view.collapseSheetIfExpanded()
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(coord.lat, coord.lng)))
    }

    /**
     * Only markers tagged with a DataEvent get the custom window. A null return makes the map ask
     * getInfoContents, which also returns null, so the default window is used.
     */
    override fun getInfoWindow(marker: Marker): View? {
        val event = marker.tag as? DataEvent ?: return null
        val binding = view.inflateInfoWindow()
        binding.tvTitle.text = eventTitle(event)
        binding.tvText.text = eventText(event)
        return binding.root
    }

    override fun getInfoContents(marker: Marker): View? = null
}

/*
 * Drives the car routes screen: it loads one period's trips and stops over a socket, alerts
 * through a use case and a summary through the view, then draws them on a Google map and builds
 * the grouped list the view shows. Loading runs as a chain: reloadData clears state and asks for
 * the report, showCarList fills route and stop times and then asks for geometry, and showBounds
 * adds paths and coordinates. renderIfReady draws only when stops, routes and alerts are all
 * flagged loaded. Routes and stops live in maps keyed by id, so the list and geometry responses
 * merge into the same objects. Map drawing waits until showCar has attached the map and it has
 * finished loading; map taps clear the selected route, then the open info window, before toggling
 * full screen.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.routes

import android.animation.ValueAnimator
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.domain.model.InitialCarDetails
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Route
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.model.Stop
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.CarAlertsResponse
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.RouteChild
import com.lanmenia.app.ui.car.car_detail.fragments.routes.domain.models.RouteParent
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.routes.struct.GetSummaryRe
import com.lanmenia.backend_api.generated.socket.routes.struct.Coord
import com.lanmenia.backend_api.generated.socket.routes.struct.GetInBoundsRe
import com.lanmenia.backend_api.generated.socket.routes.struct.GetListRe
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.custom.calendar.CalendarDateUtils
import unnamed.ApiCallHandler
import unnamed.ApiErrorHandler
import unnamed.CarAlertsUseCase
import unnamed.CarDetailRoutesView
import unnamed.CarTrackingView
import unnamed.IconGenerator
import unnamed.MapStateHolder
import unnamed.PolylineDecoder
import retrofit2.Retrofit
import unnamed.StringResources
import unnamed.TerritoryOverlay
import unnamed.TerritoryService
import unnamed.TimelineItem
import unnamed.UseCase
import unnamed.UserService
import unnamed.isDateBeforeOffset
import unnamed.parseDoubleSafe
import unnamed.setEndOfDay
import unnamed.setStartOfDay

/**
 * Управляет картой и выбором периода на экране маршрутов машины.
 */
class CarDetailRoutesPresenter(
    private val view: CarDetailRoutesView,
    private val retrofit: Retrofit,
    private val key: String,
    private val loginManager: LoginManager,
    private val useCaseHandler: UseCaseHandler,
    private val iconGenerator: IconGenerator,
    private val infoWindow: View,
    private val apiErrorHandler: ApiErrorHandler,
    initialStartCalendar: Calendar,
    initialEndCalendar: Calendar
) : CarTrackingView, GoogleMap.OnMapClickListener, MapStateHolder.MapState, GoogleMap.OnMarkerClickListener,
    GoogleMap.InfoWindowAdapter, GoogleMap.OnPolygonClickListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Set by showCarDetails. reloadData does nothing while it is null, and the car marker and the
     * camera fallback read it.
     */
    private var carDetails: InitialCarDetails? = null
    /**
     * Summary from the last successful showApiError. reloadData clears it, and populateRoutes adds
     * the summary row only when it is present with at least one route.
     */
    private var summary: GetSummaryRe? = null
    /**
     * Stays null after a failed alerts request, and then list rows get no alert children.
     */
    private var alerts: CarAlertsResponse? = null

    /**
     * Set by showCarDetails so that showLoading starts a reload only once car details exist.
     */
    private var needsRefresh = false
    private var googleMap: GoogleMap? = null
    /**
     * True while the map is full screen. It is toggled by onMapClick and read by animateMapPadding
     * to pick the padding direction.
     */
    private var mapExpanded: Boolean = false
    /**
     * Route drawn in the selection color. deselectPolyline repaints it blue and shows all stop
     * markers again.
     */
    private var selectedPolyline: Polyline? = null
    /**
     * Marker whose info window is open. getInfoWindow reads its snippet, so it must be set before
     * showInfoWindow is called.
     */
    private var selectedMarker: Marker? = null

    /**
     * One shared callback passed to every camera animation in this class.
     */
    private val cameraCallback = CameraAnimationCallback()

    // Состояние загрузки
    private var fitBoundsPending: Boolean = false
    /**
     * renderIfReady draws only when this flag, stopsLoaded and routesLoaded are all true. Each is
     * reset to false when its request is sent, and hideLoading forces all three to true.
     */
    private var alertsReady: Boolean = false
    /**
     * Set on any summary response but not part of the rendering gate, so the list can draw before
     * the summary; a late summary triggers renderIfReady again.
     */
    private var summaryLoaded: Boolean = false
    private var stopsLoaded: Boolean = false
    private var routesLoaded: Boolean = false

    /**
     * Current period. The range setters replace these references, and every request formats its
     * dates from them.
     */
    private var startCalendar: Calendar
    private var endCalendar: Calendar
    /**
     * Earliest selectable date. showDateRange and showHistoryRange clamp the start to it, and
     * updateDateHeader uses it for the previous button.
     */
    private val firstDateInCalendar: Calendar

    /**
     * Keyed by the item id from the socket. showCarList and showBounds write into the same entry,
     * so times from the list and coordinates from the geometry end up in one object.
     */
    private var stopsById: MutableMap<Long, Stop> = HashMap()
    private var routesById: MutableMap<Long, Route> = HashMap()
    /**
     * Map shapes keyed by the string form of the item id, which is what onItemSelected receives.
     * Entries are overwritten per id on each redraw.
     */
    private var polylinesByRouteId: MutableMap<String, Polyline> = HashMap()
    private var markersByStopId: MutableMap<String, Marker> = HashMap()

    /**
     * Attached to the map in showCar only when territory drawing is enabled for the user.
     */
    private val territoryRenderer: TerritoryOverlay

    private val isTodaySelected: Boolean
        /**
         * @return true, если начало и конец выбранного периода приходятся на сегодня.
         */
        get() = DateUtils.isToday(startCalendar.timeInMillis) && DateUtils.isToday(endCalendar.timeInMillis)

    init {
        this.startCalendar = initialStartCalendar
        this.endCalendar = initialEndCalendar

        val timeZone = TimeZone.getDefault()
        // Starts as today in the device time zone, with a locale from the user's language, before
        // the shift back below.
        firstDateInCalendar = Calendar.getInstance(
            timeZone,
            Locale(App.instance.loginManager.getUserLanguage())
        )

        val accessToken = loginManager.getKey()
        val territoryService = retrofit.create(TerritoryService::class.java)
        val fillColor = view.getColor(R.color.orange_20)
        val strokeColor = view.getColor(R.color.orange)

        // Territory requests use the login manager's key, while loadAlerts uses the key passed to
        // the constructor.
        territoryRenderer = TerritoryOverlay(accessToken, territoryService, fillColor, strokeColor)

        view.setPresenter(this)

        // Самая ранняя доступная дата - первое число месяца десять лет назад.
        firstDateInCalendar.add(Calendar.YEAR, -10)
        firstDateInCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // Initial button state before any data arrives; updateDateHeader recomputes both buttons
        // after each render.
        view.setNextEnabled(false)
        view.setPreviousEnabled(true)
    }

    /**
     * Вызывается, когда карта загружена: разрешает отрисовку на карте и перерисовывает маршруты.
     */
    private fun onMapReady() {
        // Nothing in this class clears this flag, so from now on every populateRoutes call clears
        // and redraws the map and refits the camera.
        fitBoundsPending = true
        // If socket data arrived before the map loaded, this call is where it first appears on the
        // map.
        populateRoutes()
    }

    /**
     * Анимирует паддинг у карты относительно развёрнутости списка маршрута.
     */
    private fun animateMapPadding() {
        // Runs after mapExpanded was flipped. Expanding animates the bottom padding from dp_200 to
        // 0 with a top padding of 0. Collapsing animates it from 0 to dp_200 with a top padding of
        // dp_100, which matches the padding set in showCar.
        val initialBottomPadding = if (mapExpanded) view.getDimen(R.dimen.dp_200) else 0
        val finalBottomPadding = if (mapExpanded) 0 else view.getDimen(R.dimen.dp_200)
        val horizontalPadding = if (mapExpanded) 0 else view.getDimen(R.dimen.dp_100)

        val valueAnimator = ValueAnimator.ofInt(initialBottomPadding, finalBottomPadding)
        valueAnimator.addUpdateListener { valueAnimator -> applyPadding(horizontalPadding, valueAnimator) }
        valueAnimator.duration = 200
        valueAnimator.start()
    }

    /**
     * The value named horizontalPadding is passed as the top padding. Left and right stay 0, and
     * the bottom follows the animator on each frame.
     */
    private fun applyPadding(horizontalPadding: Int, valueAnimator: ValueAnimator) {
        googleMap?.setPadding(
            0,
            horizontalPadding,
            0,
            valueAnimator.animatedValue as Int
        )
    }

    /**
     * Передвигает камеру к собранным границам.
     *
     * @param lalo построитель границ
     */
    private fun moveCameraToBounds(lalo: LatLngBounds.Builder) {
        // newLatLngBounds keeps dp_60 pixels between the bounds and the map edge. build() throws
        // when nothing was included, so every caller passes a builder holding at least one point.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                lalo.build(),
                view.getDimen(R.dimen.dp_60)
            ),
            500,
            cameraCallback
        )
    }

    /**
     * Returns true if a route was selected, which makes onMapClick stop there. The route is
     * repainted blue whatever color it was first drawn in, and every stop marker hidden by
     * highlightRouteStops is shown again.
     */
    private fun deselectPolyline(): Boolean {
        selectedPolyline?.let {
            it.setColor(view.getColor(R.color.polyline_blue))
            selectedPolyline = null

            markersByStopId.forEach { entry ->
                entry.value.setVisible(true)
            }
            return true
        }

        return false
    }

    /**
     * Uses the coordinates from carDetails, and a missing coordinate becomes 0. The icon is marked
     * private when the state string equals private. Errors while building the icon are logged, and
     * no car marker is added.
     */
    private fun addCarMarker() {
        if (carDetails != null) {
            try {
                googleMap?.addMarker(
                    MarkerOptions()
                        .icon(
                            iconGenerator.createCarMarkerIcon(
                                carDetails?.label,
                                carDetails?.number ?: "",
                                carDetails?.state ?: "",
                                carDetails?.direction.toString(),
                                carDetails?.state == "private",
                                null
                            )
                        )
                        .position(LatLng((carDetails?.lat ?: 0f).toDouble(), (carDetails?.lng ?: 0f).toDouble()))
                        .visible(true)
                )
            } catch (e: Exception) {
                Log.d("CAR_DETAILS", e.message.toString())
            }
        }
    }

    private fun formatDate(cal: Calendar): String {
        // Day label in the login manager's time zone, used for both ends of the period header.
        return DateUtil.formatDayLabel(cal, loginManager.timeZone)
    }

    /**
     * Интерфейс [MapWrapper.OnMapClickListener]. Снимает выделение, а если выделения не было - разворачивает или сворачивает карту.
     */
    override fun onMapClick(latLng: LatLng) {
        // Each tap undoes one level. Example: with a route and a marker selected, the first tap
        // clears the route, the second closes the info window, and the third toggles full screen.
        if (deselectPolyline()) {
            return
        }

        if (clearSelectedMarker()) {
            return
        }

        if (view.isActive()) {
            mapExpanded = !mapExpanded
            view.setFullScreen(mapExpanded)
            animateMapPadding()
        }
    }

    /**
     * Returns true if an info window was open; the window is then hidden and the selection
     * cleared.
     */
    private fun clearSelectedMarker(): Boolean {
        selectedMarker?.let {
            it.hideInfoWindow()
            selectedMarker = null
            return true
        }

        return false
    }

    /**
     * Скрывает маркеры остановок, которые не примыкают к выбранному маршруту.
     *
     * @param routeId ID выбранного маршрута
     */
    private fun highlightRouteStops(routeId: String) {
        // routesById is keyed by the raw id, so the route is found by comparing its string id.
        val route = routesById.values.firstOrNull { route -> route.id == routeId }
        route?.let {
            // A stop is kept when it ends where the route starts or starts where the route ends.
            // Example: a route running from 100 to 200 keeps stops with end 100 or start 200, and
            // all other stop markers are hidden.
            val routeStops = stopsById.values.filter { stop: Stop -> stop.end == it.start || stop.start == it.end }
            val stopIds = routeStops.map { stop: Stop -> stop.id }

            markersByStopId.forEach { entry: Map.Entry<String, Marker> ->
                val stopId = entry.key
                val marker = entry.value

                if (!stopIds.contains(stopId)) {
                    marker.setVisible(false)
                }
            }
        }
    }

    /**
     * Получает оповещения о машине для периода.
     */
    private fun loadAlerts() {
        // Cleared first so the previous period's result is never used. If carDetails is null, no
        // request is made and alertsReady stays false.
        alertsReady = false
        alerts = null

        carDetails?.let {
            val service = retrofit.create(UserService::class.java)
            val useCase = CarAlertsUseCase(service)
            val from = DateUtil.formatServerDate(startCalendar.getTime(), loginManager.timeZone)
            val to = DateUtil.formatServerDate(endCalendar.getTime(), loginManager.timeZone)
            val carId = it.id.toString()
            val language = loginManager.getUserLanguage()

            useCaseHandler.execute(useCase, CarAlertsUseCase.CarAlertsRequest(key, from, to, carId, language),
                object : UseCase.UseCaseCallback<ApiCallHandler.UseCaseResponse> {
                    // While the view is inactive, the result is dropped and alertsReady stays
                    // false.
                    override fun onSuccess(result: ApiCallHandler.UseCaseResponse) {
                        if (view.isActive()) {
                            setAlertsLoaded(true)
                            setAlerts(result.value as CarAlertsResponse)
                            renderIfReady()
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view.isActive()) {
                            // A failed request still counts as loaded, so the screen renders
                            // without alerts; alerts stays null from the reset above.
                            setAlertsLoaded(true)
                            renderIfReady()
                            apiErrorHandler.handleError(e)
                        }
                    }
                })
        }
    }

    /**
     * Перезагружает все данные для выбранного периода.
     */
    private fun reloadData() {
        // Nothing is requested while the socket is disconnected or car details are missing, and
        // the previous data and flags stay as they were.
        if (App.instance.socketManager.connectionHelper.isConnected() && carDetails != null) {
            if (view.isActive()) {
                view.setLoadingVisible(true)
            }

            summary = null
            summaryLoaded = false

            // The view fetches the summary, and its result comes back through showApiError.
            carDetails?.let {
                view.loadSummary(it.id, DateUtil.formatServerDate(startCalendar.time, loginManager.timeZone), DateUtil.formatServerDate(endCalendar.time, loginManager.timeZone))
            }

            // Starts the socket chain: the report list first, then the geometry requested from
            // showCarList.
            resetRoutes()
            loadAlerts()
        }
    }

    /**
     * Запрашивает траектории маршрутов и координаты остановок за выбранный период.
     */
    private fun requestRouteList() {
        // Geometry is requested only while a map is attached. Without a map, routesLoaded stays
        // false, so renderIfReady cannot pass until hideLoading forces the flags.
        routesLoaded = false

        googleMap?.let {
            carDetails?.let { details ->
                val socketManager = App.instance.socketManager
                // The start is moved to the start of its day and the end to the end of its day
                // before formatting, as in resetRoutes.
                val dateFrom = DateUtil.formatServerDate(startCalendar.setStartOfDay().time, loginManager.timeZone)
                val dateTo = DateUtil.formatServerDate(endCalendar.setEndOfDay().time, loginManager.timeZone)
                val northeast = it.projection.visibleRegion.latLngBounds.northeast
                val southwest = it.projection.visibleRegion.latLngBounds.southwest
                // Запрос идёт по границам всего мира, а не видимой области.
                socketManager.requestMapData(
                    details.id,
                    dateFrom,
                    dateTo,
                    Coord().apply { lat = 180f; lng = 180f },
                    Coord().apply { lat = -180f; lng = -180f })
            }
        }
    }

    /**
     * Сбрасывает остановки и маршруты и запрашивает их список за выбранный период.
     */
    private fun resetRoutes() {
        // The maps are replaced rather than cleared, so items from the previous period never merge
        // with new socket data.
        stopsLoaded = false
        stopsById = HashMap()
        routesById = HashMap()

        carDetails?.let {
            val socketManager = App.instance.socketManager
            val dateFrom = DateUtil.formatServerDate(startCalendar.setStartOfDay().time, loginManager.timeZone)
            val dataTo = DateUtil.formatServerDate(endCalendar.setEndOfDay().time, loginManager.timeZone)

            // The reply arrives in showCarList.
            socketManager.requestReport(it.id, dateFrom, dataTo)
        }
    }

    /**
     * Called after the alerts, geometry and summary responses. Only the three flags gate drawing,
     * so the screen can draw once and draw again when the summary comes in.
     */
    private fun renderIfReady() {
        if (stopsLoaded && alertsReady && routesLoaded) {
            populateRoutes()
            updateDateHeader()

            if (view.isActive()) {
                view.setLoadingVisible(false)
            }
        }
    }

    private fun onSummarySuccess(summaryRe: GetSummaryRe) {
        summaryLoaded = true
        summary = summaryRe

        renderIfReady()
    }

    /**
     * Ставит заголовок периода ("Сегодня" или даты) и обновляет элементы выбора дат.
     */
    private fun updateDateHeader() {
        if (view.isActive()) {
            // The today label is shown only when both ends fall on the current day by the device
            // clock; otherwise the two formatted days are joined by a dash.
            view.setSummaryText(if (isTodaySelected) StringResources.getString(R.string.today) else formatDate(startCalendar) + " - " + formatDate(endCalendar))

            view.setNextEnabled(Calendar.getInstance().isDateBeforeOffset(startCalendar, endCalendar))
            view.setPreviousEnabled(!CalendarDateUtils.isSameDay(firstDateInCalendar, startCalendar) && CalendarDateUtils.isWithinRange(firstDateInCalendar, startCalendar, endCalendar))

            // The navigation controls get the same value as the next button.
            view.collapseBottomSheet()
            view.setNavigationVisibility(true, Calendar.getInstance().isDateBeforeOffset(startCalendar, endCalendar))
        }
    }

    /**
     * Рисует на карте маршруты и остановки и собирает элементы списка с оповещениями.
     */
    private fun populateRoutes() {
        // Routes and stops form one timeline, and its sort order drives both the stop marker
        // numbers and the order of list rows.
        val routeItems = mutableListOf<TimelineItem>()
        routeItems.addAll(routesById.values)
        routeItems.addAll(stopsById.values)

        // Сортирует маршруты и остановки по sortValue.
        routeItems.sortWith(Comparator { o1, o2 -> o1.getSortValue().compareTo(o2.getSortValue()) })

        // Рисует машину, траектории маршрутов и маркеры остановок, когда карта загружена.
        googleMap?.let {
            var stopIndex = 0

            // Before onMapReady, nothing is drawn on the map and only the list below is rebuilt.
            if (fitBoundsPending) {
                // Clearing removes the previous shapes together with the car marker, so the car
                // marker is added again right after.
                it.clear()
                addCarMarker()

                val boundsBuilder = LatLngBounds.builder()
                var hasBounds = false

                // One buffer is reused for all routes. It is emptied for each route, and its
                // points are both drawn and added to the bounds.
                var pointsOnLine: MutableList<LatLng> = emptyList<LatLng>().toMutableList()
                for (item in routeItems) {
                    if (item is Route) {
                        pointsOnLine.clear()

                        // Декодирует все части траектории маршрута
                        for (point in item.gpointsList) {
                            // Every encoded segment is decoded and appended, so a route split over
                            // several path items draws as one line.
                            val decode = PolylineDecoder.decode(point)
                            pointsOnLine.addAll(decode)
                        }

                        googleMap?.let {
                            val colorRes =
                                if (item.end == 0L) R.color.snack_green else if (item.private) R.color.car_state_private else R.color.polyline_blue
                            val polyline = it.addPolyline(
                                PolylineOptions()
                                    .addAll(pointsOnLine)
                                    .color(view.getColor(colorRes))
                                    .width(view.getDimenFloat(R.dimen.dp_5)))
                            polylinesByRouteId[item.id] = polyline
                        }

                        for (point in pointsOnLine) {
                            boundsBuilder.include(point)
                            hasBounds = true
                        }
                    } else if (item is Stop) {
                        // Private stops get no marker, do not count toward marker numbers and do
                        // not widen the bounds. They still get a row in the list.
                        if (!item.private) {
                            val position = LatLng(
                                item.lat.parseDoubleSafe(),
                                item.lng.parseDoubleSafe()
                            )
                            val marker =
                                googleMap?.addMarker(MarkerOptions().position(position))
                            if (marker != null) {
                                // Numbers start at 1 and follow the sorted timeline, skipping
                                // private stops. List rows count all stops, so after a private
                                // stop the marker number and the row number differ.
                                stopIndex++
                                marker.setIcon(iconGenerator.createRouteMarkerIcon(stopIndex))
                                // The tag and markersByStopId let a list selection find this
                                // marker by stop id.
                                marker.setTag(item.id)
                                marker.setTitle(StringResources.getString(R.string.address) + ":")
                                marker.setSnippet(item.address ?: "")
                                markersByStopId[item.id] = marker
                            }
                            boundsBuilder.include(position)
                            hasBounds = true
                        }
                    }
                }

                // Fits all drawn points when there is at least one; otherwise zooms to the car,
                // since an empty builder cannot be built. Example: a period with only private
                // stops and no routes falls back to the car position.
                if (hasBounds) {
                    moveCameraToBounds(boundsBuilder)
                } else {
                    carDetails?.let { details: InitialCarDetails ->
                        try {
                            // If reading the car's coordinates fails, the error is logged and the
                            // camera stays where it is.
                            moveCameraTo(details.lat.toDouble(), details.lng.toDouble())
                        } catch (e: Exception) {
                            Log.d("CAR_DETAILS", e.message.toString())
                        }
                    }
                }

                val liveMapType = loginManager.getLiveMapType()
                // Only stored map types 1 and 4 are applied; any other value leaves the map type
                // unchanged.
                if (liveMapType == 1 || liveMapType == 4) {
                    googleMap?.setMapType(App.instance.loginManager.getLiveMapType())
                }
            }
        }

        // Собирает элементы списка: фильтр, итог и секции по дням.
        val items = mutableListOf<RouteParent>()
        // Row kinds are numbers: 5 always comes first, 7 carries the summary, 8 opens each new
        // day, 3 is a route, 4 is a stop, and 6 is added only when nothing else was.
        items.add(RouteParent(5, ArrayList(), null, 0, null))

        summary?.let {
            // Итог добавляется только при наличии маршрутов.
            if (it.totalRoutes.toInt() > 0) {
                items.add(RouteParent(7, ArrayList(), null, 0, null, it))
            }
        }

        val sections = mutableListOf<RouteParent>()
        var index = 0
        var stopCount = 0
        var section2: ArrayList<RouteChild>
        var routeSection: RouteParent?
        var previous: TimelineItem

        for (item in routeItems) {
            // The first item is compared with itself, and the index check below makes it open a
            // day section anyway.
            previous = if (index > 0) routeItems[index - 1] else item
            val now = Calendar.getInstance()
            now.setTimeZone(loginManager.timeZone)
            // Start dates are in seconds. They are converted to milliseconds and read in the login
            // manager's time zone, so day boundaries follow that zone rather than the device's.
            val timeInMillis = TimeUnit.SECONDS.toMillis(item.getStartDate())

            now.timeInMillis = timeInMillis

            val previousTime = Calendar.getInstance()
            previousTime.setTimeZone(loginManager.timeZone)
            previousTime.timeInMillis = TimeUnit.SECONDS.toMillis(previous.getStartDate())

            // Example: items starting at 23:50 and 00:10 in that zone get two day rows, even
            // though they are twenty minutes apart.
            if (index <= 0 || !CalendarDateUtils.isSameDay(now, previousTime)) {
                sections.add(RouteParent(8, ArrayList(), null, 0, item.getStartDate()))
            }

            section2 = ArrayList()
            routeSection = null
            if (item is Route) {
                val alertsItems = alerts?.list?.toList() ?: emptyList()
                // An alert is attached only when it lies strictly between the item's start and
                // end. An alert exactly at a boundary is left out, and a route whose end is 0
                // matches none.
                val matchingItems = alertsItems.filter { it.datetime > item.start && (it.datetime < item.end) }
                for (obj in matchingItems) {
                    section2.add(RouteChild(obj.typename, obj.text, obj.datetime))
                }
                routeSection = RouteParent(3, section2, item, 0, null)
            } else if (item is Stop) {
                // The counter is raised before the row is built, so the first stop row gets 1.
                stopCount++
                val alertsItems = alerts?.list?.toList() ?: emptyList()
                val matchingItems = alertsItems.filter { it.datetime > item.start && (it.datetime < item.end) }
                for (obj in matchingItems) {
                    section2.add(RouteChild(obj.typename, obj.text, obj.datetime))
                }
                routeSection = RouteParent(4, section2, item, stopCount, null)
            }

            if (routeSection != null) {
                routeSection.let {
                    sections.add(routeSection)
                }
            }

            index++
        }

        items.addAll(sections)

        // A single row means there was no summary row and no timeline item. A summary with no
        // items keeps two rows, so row 6 is not added.
        if (items.size == 1) {
            items.add(RouteParent(6, ArrayList(), null, 0, null))
        }

        // The list reaches the view on every call, even before the map has loaded.
        view.setStops(items)
    }

    private fun setAlerts(alerts: CarAlertsResponse?) {
        this.alerts = alerts
    }

    /**
     * Only the alerts callbacks use these setters; loadAlerts and hideLoading write the fields
     * directly.
     */
    private fun setAlertsLoaded(alertsLoaded: Boolean) {
        this.alertsReady = alertsLoaded
    }

    /**
     * Передвигает камеру к заданной точке с зумом 13.
     *
     * @param lat широта
     * @param lng долгота
     */
    private fun moveCameraTo(lat: Double?, lng: Double?) {
        // Does nothing when either coordinate is null.
        if (lat == null || lng == null) return

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng
                ), 13f
            ),
            500,
            cameraCallback
        )
    }

    /**
     * Перезагружает данные, если детали машины уже получены.
     */
    override fun showLoading() {
        // needsRefresh is set only in showCarDetails and is not cleared here, so each call after
        // the car is known reloads again.
        if (needsRefresh) {
            reloadData()
        }
    }

    /**
     * Помечает все данные загруженными и убирает индикатор загрузки.
     */
    override fun hideLoading() {
        // Forces every gate flag to true without drawing. A later response that reaches
        // renderIfReady then draws at once with whatever data has arrived.
        alertsReady = true
        stopsLoaded = true
        routesLoaded = true

        if (view.isActive()) {
            view.setLoadingVisible(false)
        }
    }

    /**
     * Отключает трафик и очищает карту.
     */
    override fun showEmptyState() {
        googleMap?.setTrafficEnabled(false)
        googleMap?.clear()
    }

    /**
     * @return этот презентер как [MapStateHolder.MapState]
     */
    override fun getMapState(): MapStateHolder.MapState {
        return this
    }

    /**
     * Передаёт виду текущий период.
     */
    override fun clearMarkers() {
        view.showDatePicker(startCalendar, endCalendar)
    }

    /**
     * Подключает карту и её слушатели.
     *
     * @param googleMap карта для подключения
     */
    override fun showCar(googleMap: GoogleMap) {
        // Drawing waits for the loaded callback, which sets fitBoundsPending. Storing the map here
        // already lets requestRouteList use it.
        googleMap.setOnMapLoadedCallback { onMapReady() }
        googleMap.setInfoWindowAdapter(this)
        // Starts in the collapsed layout: top dp_100 and bottom dp_200, the values
        // animateMapPadding returns to.
        googleMap.setPadding(0, view.getDimen(R.dimen.dp_100), 0, view.getDimen(R.dimen.dp_200))
        googleMap.setOnMapClickListener(this)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnPolygonClickListener(this)
        googleMap.setOnInfoWindowClickListener(this)
        this.googleMap = googleMap
        // Checked once here, against the setting at the moment the map is attached.
        if (loginManager.isDrawTerritories()) {
            this.googleMap?.let { territoryRenderer.attachMap(it) }
        }
    }

    /**
     * Устанавливает новый период и перезагружает данные.
     *
     * @param startCalendar начало периода, не раньше самой ранней доступной даты
     * @param endCalendar конец периода
     */
    override fun showDateRange(startCalendar: Calendar, endCalendar: Calendar) {
        this.startCalendar = startCalendar
        // Calendars compare by time. An earlier start is replaced by the limit instance itself,
        // and the end is not checked.
        if (startCalendar < firstDateInCalendar) {
            this.startCalendar = firstDateInCalendar
        }

        this.endCalendar = endCalendar
        reloadData()
    }

    /**
     * Обрабатывает ответ со сводкой маршрутов.
     *
     * @param response ответ сервера
     */
    override fun showApiError(response: ApiResult) {
        summaryLoaded = true

        // Any response marks the summary as loaded. On failure the empty branch leaves summary
        // null, so no summary row is built and no render is triggered.
        response.fold({ onSummarySuccess(it as GetSummaryRe) }) { }
    }

    /**
     * Запоминает детали машины; после этого данные можно загружать.
     *
     * @param carDetails детали для установки
     */
    override fun showCarDetails(carDetails: InitialCarDetails) {
        this.carDetails = carDetails
        // Data is not loaded here; the next showLoading call loads it.
        needsRefresh = true
    }

    /**
     * Выделяет на карте выбранный в списке элемент маршрута.
     *
     * @param type тип элемента
     * @param id ИД выбранного элемента
     */
    override fun onItemSelected(type: Int, id: String) {
        // Both previous selections are cleared first, so at most one route and one marker stay
        // highlighted.
        deselectPolyline()
        clearSelectedMarker()

        // 3 is the route row kind built in populateRoutes; any other type is looked up as a stop.
        if (type == 3) {
            val polyline = polylinesByRouteId[id]
            polyline?.let {
                highlightRouteStops(id)
                // Unlike deselectPolyline, this does not recolor in place: the old line is
                // removed, and a new red line with the same points replaces it in the map.
                val polyPontos = it.getPoints()
                it.remove()

                googleMap?.let { map ->
                    val newPolyline = map.addPolyline(
                        PolylineOptions()
                            .addAll(polyPontos)
                            .color(view.getColor(R.color.badge_red))
                            .width(view.getDimenFloat(R.dimen.dp_5))
                    )
                    polylinesByRouteId[id] = newPolyline
                }

                // Fits the camera only when the route has points, since an empty builder cannot be
                // built.
                if (it.getPoints().isNotEmpty()) {
                    val boundsBuilder = LatLngBounds.builder()
                    for (pixel in it.getPoints()) {
                        boundsBuilder.include(pixel)
                    }
                    moveCameraToBounds(boundsBuilder)
                }

                // The new red line becomes the selection, which deselectPolyline later repaints
                // blue.
                selectedPolyline = polylinesByRouteId[id]
                view.collapseBottomSheet()
            }
        } else {
            val marker = markersByStopId[id]
            marker?.let {
                // Bounds made from one point move the camera onto the stop with the usual dp_60
                // padding.
                val boundsBuilder = LatLngBounds.builder()
                boundsBuilder.include(it.getPosition())

                moveCameraToBounds(boundsBuilder)
                view.collapseBottomSheet()
            }
        }
    }

    /**
     * Интерфейс [MapWrapper.OnPolygonClickListener]. Показывает название территории.
     */
    override fun onPolygonClick(polygon: Polygon) {
        // The tag is read as the territory name, and an empty name shows no toast.
        val name = polygon.tag as String
        if (!TextUtils.isEmpty(name)) {
            view.showToast(name)
        }
    }

    /**
     * Принимает траектории маршрутов и координаты остановок.
     *
     * @param getInBoundsRe связанные данные
     */
    override fun showBounds(getInBoundsRe: GetInBoundsRe?) {
        // A null response still marks routes as loaded, so rendering goes ahead with what
        // showCarList provided.
        if (getInBoundsRe != null) {
            for (path in getInBoundsRe.items) {
                // Type 0 is a stop, and any other or missing type is a route; showCarList uses the
                // same split.
                if (path.type == null || path.type != 0) {
                    var route: Route? = routesById[path.id]
                    if (route == null) {
                        route = Route()
                    }

                    route.id = path.id.toString()
                    // Paths are appended rather than replaced, so a route sent in several items
                    // collects all its segments; resetRoutes empties the map before each period.
                    route.gpointsList = route.gpointsList + path.path
                    routesById[path.id] = route
                } else {
                    var stop: Stop? = stopsById[path.id]
                    if (stop == null) {
                        stop = Stop()
                    }

                    stop.id = path.id.toString()
                    // A stop takes its position from the item's end point. It is stored as strings
                    // and parsed again when drawn, and a missing coordinate leaves null.
                    stop.lat = path.end?.coord?.lat?.toString()
                    stop.lng = path.end?.coord?.lng?.toString()
                    stopsById[path.id] = stop
                }
            }
        }

        // While the view is inactive, the maps are still updated, but the flag is not set and
        // nothing is rendered.
        if (view.isActive()) {
            routesLoaded = true
            renderIfReady()
        }
    }

    /**
     * Принимает список маршрутов и остановок за выбранный период.
     *
     * @param getListRe связанные данные
     */
    override fun showCarList(getListRe: GetListRe?) {
        // Fills times, distance, address and the private flag; showBounds later adds geometry to
        // the same objects.
        if (getListRe != null && getListRe.items != null) {
            for (listItem in getListRe.items) {
                if (listItem.type == null || listItem.type != 0) {
                    var route: Route? = routesById[listItem.id]
                    if (route == null) {
                        route = Route()
                    }

                    route.id = listItem.id.toString()
                    route.start = listItem.start.toLong()
                    route.end = listItem.end.toLong()
                    route.distance = listItem.distance.toString()
                    route.`private` = listItem.priv
                    routesById[listItem.id] = route
                } else {
                    var stop: Stop? = stopsById[listItem.id]
                    if (stop == null) {
                        stop = Stop()
                    }

                    stop.id = listItem.id.toString()
                    stop.start = listItem.start.toLong()
                    stop.end = listItem.end.toLong()
                    stop.address = listItem.place
                    stop.`private` = listItem.priv
                    stopsById[listItem.id] = stop
                }
            }
        }

        // Geometry is requested only after the list has arrived for the current period.
        if (view.isActive()) {
            stopsLoaded = true
            requestRouteList()
        }
    }

    /**
     * Интерфейс [MapWrapper.OnMarkerClickListener]. Выделяет маркер и центрирует на нём камеру.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Only the open info window is closed, so a selected route stays selected.
        clearSelectedMarker()

        selectedMarker = marker
        // The field is set before showInfoWindow because getInfoWindow reads the snippet from it.
        selectedMarker?.showInfoWindow()

        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLng(marker.getPosition()), 500, cameraCallback
        )
        // Returning true consumes the click, so the map does not run its default centering and
        // info window; both are done here instead.
        return true
    }

    /**
     * Устанавливает новый период и перезагружает данные.
     *
     * @param startCalendar начало периода
     * @param endCalendar   конец периода
     */
    override fun showPeriod(startCalendar: Calendar, endCalendar: Calendar) {
        // Hides navigation until updateDateHeader shows it after the next render. Unlike the other
        // range setters, the start is not clamped.
        view.setNavigationVisibility(false, false)
        this.startCalendar = startCalendar
        this.endCalendar = endCalendar
        reloadData()
    }

    /**
     * Returning null here lets the map use its default window whenever getInfoWindow also returns
     * null.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Интерфейс [MapWrapper.InfoWindowAdapter]. Показывает адрес выбранного маркера в `infoWindow`.
     *
     * @param marker маркер, для которого запрошено окно
     *
     * @return `infoWindow` с адресом или `null`, если маркер не выбран
     */
    override fun getInfoWindow(marker: Marker): View? {
        // The snippet comes from selectedMarker, not from the marker argument; onMarkerClick keeps
        // the two the same.
        if (selectedMarker != null) {
            (infoWindow.findViewById<View>(R.id.tvAddress) as TextView).text = selectedMarker!!.getSnippet()
            return infoWindow
        }
        return null
    }

    override fun showHistoryRange(
        startCalendar: Calendar,
        endCalendar: Calendar
    ) {
        // Works like showDateRange, but also hides navigation until the next render updates it.
        view.setNavigationVisibility(false, false)
        this.startCalendar = startCalendar
        if (startCalendar < firstDateInCalendar) {
            this.startCalendar = firstDateInCalendar
        }
        this.endCalendar = endCalendar
        reloadData()
    }

    /**
     * Интерфейс [MapWrapper.OnInfoWindowClickListener]. Открывает навигацию к маркеру.
     *
     * @param marker маркер, окно которого нажато
     */
    override fun onInfoWindowClick(marker: Marker) {
        // Requires car details. The position is sent as latitude and longitude strings along with
        // the car label, or empty text when the label is null.
        if (carDetails != null) {
            view.openLocation(
                marker.getPosition().latitude.toString(), marker.getPosition().longitude.toString(), carDetails?.label ?: ""
            )
        }

    }

    /**
     * Shared by every camera animation; finishing or cancelling an animation triggers nothing.
     */
    private class CameraAnimationCallback : GoogleMap.CancelableCallback {
        override fun onFinish() {
        }

        override fun onCancel() {
        }
    }
}

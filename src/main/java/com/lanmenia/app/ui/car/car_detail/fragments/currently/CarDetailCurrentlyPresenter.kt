/*
 * Drives the live car detail screen. It keeps one Detail for the car, draws its marker and active
 * route on a Google map, and pushes a list section to the view for each kind of data. Data arrives
 * three ways: a periodic updater coroutine replaces the Detail through handleCarDetailsUpdate,
 * socket positions arrive through onPosition, and the active route arrives through onActiveRoute.
 * Each of these paths ends in a redraw of the map or of every section. start() and stop() bracket
 * the updaters and a connectivity observer that starts or stops them. Map drawing happens only
 * after onMapReady stores the map, so earlier redraw calls return without drawing.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.currently

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.RelativeLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.TileOverlay
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.ConnectivityLiveData
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.car.car_detail.fragments.currently.domain.holders.CalendarDataItem
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange
import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelStopData
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Coord
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.cars.struct.ToggleRelayRe
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import unnamed.ApiErrorHandler
import kotlinx.coroutines.Dispatchers
import unnamed.AppLog
import unnamed.AvailabilityState
import unnamed.CameraListItem
import unnamed.CanInfoItem
import unnamed.CarDetailCurrentlyView
import unnamed.CarDetailPresenter
import unnamed.CarDetailRequestImpl
import unnamed.CarDetailUpdaterUseCase
import unnamed.CarViewAnalytics
import unnamed.CommonInfoItem
import kotlinx.coroutines.CoroutineScope
import unnamed.CustomCommandsRow
import unnamed.DetailPositionCalculator
import unnamed.DetailSummaryItem
import unnamed.DistanceFormatter
import unnamed.DrivingTimesItem
import unnamed.FuelStopClickListener
import unnamed.FuelTankItem
import unnamed.IconGenerator
import unnamed.OnItemClickListener
import unnamed.OtherDetailItem
import unnamed.PasswordDialog
import unnamed.PolylineDecoder
import unnamed.RelayItem
import unnamed.RelayClickListener
import retrofit2.Retrofit
import unnamed.RoutesInfoItem
import unnamed.configureChain
import unnamed.parseIntSafe
import unnamed.TemperatureItem
import unnamed.TerritoryOverlay
import unnamed.TerritoryService
import unnamed.ToggleRelayUseCase
import unnamed.TrackingLinkItem
import unnamed.CarRepositoryImpl
import androidx.lifecycle.Observer

/**
 * The presenter is its own listener: onMapReady registers it for marker, camera-move, map and
 * polygon events, and getItemClickListener hands it to the list as the item listener.
 */
class CarDetailCurrentlyPresenter(
    private val view: CarDetailCurrentlyView,
    private val retrofit: Retrofit,
    private val carId: String,
    private val key: String,
    private val loginManager: LoginManager,
    private val markerIconGenerator: IconGenerator,
    private val apiErrorHandler: ApiErrorHandler,
    private val networkStatusHelper: ConnectivityLiveData,
    private val carViewAnalytics: CarViewAnalytics,
    private val ioScope: CoroutineScope
) :
    CarDetailPresenter,
    GoogleMap.OnMarkerClickListener,
    OnItemClickListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnPolygonClickListener {

    /**
     * Holds the current car state. It starts empty with only id set in init, is replaced whole on
     * each poll, and is changed in place by onPosition and onActiveRoute.
     */
    private var detail: Detail = Detail()
    /**
     * Territory overlay, attached only when isDrawTerritories is on; stop() cancels its pending
     * requests.
     */
    private val carMarkerLayer: TerritoryOverlay
    /**
     * Handles to the drawn marker and route line, kept so updateMapOverlays can remove them before
     * drawing new ones.
     */
    private var carMarker: Marker? = null
    private var routePolyline: Polyline? = null
    private var googleMap: GoogleMap? = null
    private var clusterer: TileOverlay? = null
    private val loginDataSource: DistanceFormatter
    private val relayUseCase: ToggleRelayUseCase
    /**
     * Guards startUpdaters against launching a second poller when both start() and the
     * connectivity observer call it.
     */
    private var updatersRunning = false
    private var updatersJob: Job? = null
    /**
     * Read when a new updater job is launched, so a change takes effect only at the next launch.
     */
    private var refreshIntervalMs = 5000L
    /**
     * Only one relay request is tracked; a new request cancels the previous job.
     */
    private var relayJob: Job? = null
    /**
     * True while the map is full screen. Each map click flips it, and animatePanelToggle reads it
     * to choose the padding direction.
     */
    private var panelExpanded = false
    /**
     * addDriverItems compares this with true, so null counts as not assigned there.
     */
    private var driverAssigned: Boolean? = null
    /**
     * Shared and changed by getStartOfDayCalendar. Its date is the one it was created with, in
     * init or in the latest start().
     */
    private var calendar: Calendar
    /**
     * Decides whether redraws move the camera to the car. A user gesture turns it off and a marker
     * click turns it back on.
     */
    private var cameraFollow: Boolean
    /**
     * Kept in a field so that stop() can remove the same instance that start() registered with
     * observeForever.
     */
    private val networkObserver: Observer<ConnectivityLiveData.Model>

    init {
        calendar = Calendar.getInstance(loginManager.timeZone)
        cameraFollow = true
        carMarkerLayer = TerritoryOverlay(
            loginManager.getKey(), retrofit.create(TerritoryService::class.java),
            view.getColor(R.color.orange_20), view.getColor(R.color.orange)
        )
        loginDataSource = DistanceFormatter(loginManager)
        relayUseCase = ToggleRelayUseCase(CarRepositoryImpl(ApiBase()))
        // A connected state maps to Available and any other state to Unavailable; whenAvailable
        // gets startUpdaters and stopUpdaters as its two branches.
        networkObserver = Observer { state ->
            (if (state.isConnected) AvailabilityState.Available else AvailabilityState.Unavailable)
                .whenAvailable({ startUpdaters() }, { stopUpdaters() })
        }
        detail.id = carId
        // attachPresenter runs while the fields declared below the init block (cameraCallback, the
        // listeners, carDetailsUpdater) are still unset, so a synchronous call back into them at
        // this point would find them null.
        view.attachPresenter(this)
    }

    override fun start() {
        // Sections are drawn from the current Detail first, and polling starts after that.
        refreshAllSections()
        startUpdaters()
        // observeForever can deliver the current state at once. If that state is connected, the
        // second startUpdaters call repeats the app updater and socket requests, but the
        // updatersRunning guard keeps a single poller.
        networkStatusHelper.observeForever(networkObserver)
        // Re-created here so the start of day used by the routes section follows the day the
        // screen is resumed.
        calendar = Calendar.getInstance(loginManager.timeZone)
    }

    override fun stop() {
        relayJob?.cancel()
        carMarkerLayer.cancelPending()
        // The observer is removed before stopping, so a late connectivity change cannot restart
        // the poller after stop().
        networkStatusHelper.removeObserver(networkObserver)
        stopUpdaters()
    }

    override fun clearMap() {
        // Clears every marker, line and overlay on the map.
        googleMap?.isMyLocationEnabled = false
        googleMap?.clear()
    }

    override fun onMapClick(coords: LatLng) {
        if (view.isActive()) {
            // Each map click toggles between the full-screen map and the detail panel, and the
            // padding animation follows the new state.
            panelExpanded = !panelExpanded
            view.setFullScreen(panelExpanded)
            animatePanelToggle()
        }
    }

    /**
     * Per-frame callback of the panel animation. It sets the animated pixel value as the bottom
     * map padding, so the camera centre moves with the panel. It does nothing before onMapReady.
     */
    private fun applyAnimatedPanelHeight(valueAnimator: ValueAnimator) {
        val map = googleMap ?: return
        val value = valueAnimator.animatedValue as Int
        map.setPadding(0, 0, 0, value)
    }

    override fun onItemClick(id: String) {
    }

    fun animatePanelToggle() {
        // Expanding animates the bottom padding from the dp_200 size down to 0, and collapsing
        // animates it back up. onMapReady starts with the same dp_200 padding, which matches
        // panelExpanded being false.
        val from = if (panelExpanded) view.getDimensionPixelSize(R.dimen.dp_200) else 0
        val to = if (panelExpanded) 0 else view.getDimensionPixelSize(R.dimen.dp_200)
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener(this@CarDetailCurrentlyPresenter::applyAnimatedPanelHeight)
            duration = 200L
            start()
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // 1 is the Google Maps gesture reason. Only a user drag or zoom stops camera following,
        // not the presenter's own camera moves.
        if (reason == 1) {
            cameraFollow = false
        }
    }

    override fun onPolygonClick(polygon: Polygon) {
        // The polygon tag is read as its name, and an empty name shows nothing.
        val name = polygon.tag as String
        if (!TextUtils.isEmpty(name)) {
            view.showToast(name)
        }
    }

    fun handleCarDetailsUpdate(detail: Detail) {
        // The polled Detail replaces the old one, but the route built locally by onActiveRoute and
        // onPosition is carried over, so the drawn line survives each poll.
        val activeRoute = this.detail.activeRoute
        this.detail = detail
        this.detail.activeRoute = activeRoute
        view.setActivityTitle(detail.nr + " " + detail.carModel)
        refreshAllSections()
    }

    override fun onContactOptionSelected(option: Int) {
        // Option codes from the contact dialog: 1 opens chat, 2 and 3 pass the car or driver phone
        // to view.callPhone, and 4 and 5 open the dialer for them. Any other value does nothing.
        when (option) {
            1 -> openDriverScreen()
            2 -> showPhoneNumber(detail.carPhone)
            3 -> showPhoneNumber(detail.carDriverPhone)
            4 -> dialPhone(detail.carPhone)
            5 -> dialPhone(detail.carDriverPhone)
        }
    }

    override fun onContactClicked() {
        if (!view.isActive()) return
        carViewAnalytics.logContactClick()
        // orEmpty keeps missing name parts out of the text, so a car with no driver yields a
        // single space.
        val fullName =
            detail.carDriver?.name.orEmpty() + " " + detail.carDriver?.surname.orEmpty()
        view.showContactDialog(
            hasAnyAccount(),
            detail.carPhone,
            detail.nr,
            detail.carDriverPhone,
            fullName
        )
    }

    fun hasAnyAccount(): Boolean {
        // && binds tighter than ||. In car-messaging mode only the car's account counts, otherwise
        // only the driver's, and a null hasAccount counts as false.
        return loginManager.isCarMessaging() && detail.carOverview.hasAccount == true ||
            !loginManager.isCarMessaging() && detail.driverOverview.hasAccount == true
    }

    fun hasCarOrDriverPhone(): Boolean {
        return !detail.carPhone.isNullOrEmpty() || !detail.carDriverPhone.isNullOrEmpty()
    }

    fun openDriverScreen() {
        // A car with no driver opens the chat with driver id 0. The label is the car number in
        // car-messaging mode and the driver's name otherwise.
        val carId = detail.id.parseIntSafe()
        val driverId = detail.carDriver?.id?.toLong() ?: 0L
        val label = if (loginManager.isCarMessaging()) {
            detail.nr
        } else {
            "${detail.carDriver?.name} ${detail.carDriver?.surname}"
        }
        view.openChat(carId, driverId, label)
    }

    override fun onCallClicked() {
        if (!view.isActive()) return
        val fullName =
            detail.carDriver?.name.orEmpty() + " " + detail.carDriver?.surname.orEmpty()
        view.showDriverContactDialog(
            detail.carPhone,
            detail.nr,
            detail.carDriverPhone,
            fullName
        )
    }

    private fun showPhoneNumber(phone: String?) {
        phone?.let { view.callPhone(it) }
    }

    fun dialPhone(phone: String?) {
        if (phone == null) return
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; a
        // phone of " 555 " becomes tel:555.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${phone.trim()}")
        }
        view.startIntent(intent)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Tapping the marker turns following back on and animates to the marker. Returning true
        // suppresses the map's default marker handling, such as the info window.
        cameraFollow = true
        moveMapTo(marker.position.latitude, marker.position.longitude, false)
        return true
    }

    fun moveMapTo(lat: Double?, lng: Double?, instant: Boolean) {
        // Null coordinates skip the move. Zoom is fixed at 13; instant uses moveCamera, and
        // otherwise the camera animates over 500 ms.
        if (lat == null || lng == null) return
        val position = LatLng(lat, lng)
        if (instant) {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 13f))
        } else {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 13f), 500, cameraCallback)
        }
    }

    /**
     * Both callbacks are empty; this object exists because the animateCamera overload that takes a
     * duration needs a callback.
     */
    private val cameraCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() = Unit
        override fun onCancel() = Unit
    }

    override fun hasPhone(): Boolean = hasCarOrDriverPhone()

    override fun onMapReady(googleMap: GoogleMap) {
        val left = 0
        val top = 0
        val right = 0
        // Starts with the collapsed-panel padding, so the car is centred in the map area above the
        // panel.
        val bottom = view.getDimensionPixelSize(R.dimen.dp_200)
        googleMap.setPadding(left, top, right, bottom)
        googleMap.setOnMarkerClickListener(this)
        googleMap.setOnCameraMoveStartedListener(this)
        googleMap.setOnMapClickListener(this)
        googleMap.setTrafficEnabled(loginManager.isLiveMapTraffic())
        googleMap.setOnPolygonClickListener(this)
        // configureChain receives the previous overlay, and its result is kept for the next call.
        clusterer =
            googleMap.configureChain(loginManager.getLiveMapType(), clusterer)
        // The map is stored before updateMapOverlays(true) so the first draw runs; true makes that
        // first camera move instant.
        this.googleMap = googleMap
        updateMapOverlays(true)
        if (loginManager.isDrawTerritories()) {
            this.googleMap?.let { carMarkerLayer.attachMap(it) }
        }
    }

    override fun onActiveRoute(routes: GetActiveRe) {
        // Without an encoded path, the current route is kept. Otherwise the decoded path replaces
        // it and the map is redrawn with an animated camera move.
        val encoded = routes.route?.path ?: return
        detail.activeRoute =
            PolylineDecoder
                .decode(encoded)
                .map { Coord(it.latitude, it.longitude) }
                .toMutableList()
        updateMapOverlays(false)
    }

    override fun getItemClickListener(): OnItemClickListener = this

    override fun canContact(): Boolean = hasAnyAccount() || hasCarOrDriverPhone()

    override fun onPosition(pos: Pos?) {
        if (pos == null) return
        // Socket positions for other cars are ignored; cid is compared as text with detail.id.
        if (pos.cid.toString() != detail.id) return
        detail.lat = pos.lat.toDouble()
        detail.lng = pos.lng.toDouble()
        detail.speed = pos.speed.toInt()
        detail.direction = pos.direction.toString()
        // Each accepted position adds one point to the route, so the line grows between polls and
        // route loads.
        detail.activeRoute = detail.activeRoute + Coord(pos.lat.toDouble(), pos.lng.toDouble())
        updateMapOverlays(false)
    }

    /**
     * Sets the shared calendar to midnight of its stored date and leaves the milliseconds
     * unchanged. addRoutesInfo divides the millis by 1000, so a calendar made at 14:35:20.500
     * yields the epoch second of 00:00:00 on that day.
     */
    fun getStartOfDayCalendar(): Calendar {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        return calendar.also { it.set(Calendar.SECOND, 0) }
    }

    fun updateMapOverlays(center: Boolean) {
        // Removes the old marker and line first, so repeated calls never stack them; this does
        // nothing until onMapReady.
        val map = googleMap ?: return
        carMarker?.remove()
        routePolyline?.remove()
        val markerOptions = MarkerOptions()
        markerOptions.position(LatLng(detail.lat, detail.lng))
        markerOptions.icon(markerIconGenerator.createDetailMarkerIcon(detail))
        carMarker = map.addMarker(markerOptions)
        // center only chooses an instant or an animated move; with cameraFollow off, the camera
        // does not move.
        if (cameraFollow) {
            moveMapTo(detail.lat, detail.lng, center)
        }
        // Private cars get only the marker and no route line; a null or empty route draws no line
        // either.
        if (!detail.isPrivate) {
            val points = detail.activeRoute
            if (points?.isNotEmpty() == true) {
                routePolyline =
                    map.addPolyline(
                        PolylineOptions()
                            .color(view.getColor(R.color.polyline_blue))
                            .width(view.getDimension(R.dimen.dp_5))
                            .addAll(points.map { LatLng(it.lat, it.lng) })
                    )
            }
        }
    }

    // List position of a section, depending on the user's access rights
    fun itemPosition(section: Int): Int {
        // Without user settings, a default Access is used. The add methods below pass section
        // codes between 1 and 15.
        val access = loginManager.getUserSettings()?.access ?: Access()
        return DetailPositionCalculator.countPositions(section, detail, driverAssigned, access, loginManager)
    }

    fun addSummaryItem(detail: Detail) {
        view.updateAdapterItem(
            DetailSummaryItem(
                "SUMMARY_ITEM_",
                detail,
                loginManager.timeZone,
                loginManager.isKilometer()
            ),
            itemPosition(1),
        )
    }

    fun addRoutesInfo() {
        // Skipped when routesInfo is missing; the start of day is passed in epoch seconds.
        val info = detail.routesInfo ?: return
        view.updateAdapterItem(
            RoutesInfoItem(
                info,
                detail,
                getStartOfDayCalendar().time.time / 1000,
                loginManager.isKilometer(),
                loginManager.timeZone
            ),
            itemPosition(2),
        )
    }

    fun addFuelTanks(detail: Detail) {
        // refreshAllSections calls this only when the user has the fuel right, and an empty tank
        // list adds nothing.
        if (detail.extended.fuelTanks.isEmpty()) return
        view.updateAdapterItem(
            FuelTankItem(
                detail,
                loginManager.timeZone,
                loginManager.getVolumeUnit(),
                fuelStopListener
            ),
            itemPosition(3)
        )
    }

    private val fuelStopListener = object : FuelStopClickListener {
        override fun onFuelChangeClick(fuelChange: FuelChange, container: RelativeLayout) {
        }

        // A tap on a fuel stop opens the stop's map view with its container, the time zone and the
        // volume unit.
        override fun onFuelStopClick(fuelStopData: FuelStopData, container: RelativeLayout) {
            view.openFuelStopMap(fuelStopData, container, loginManager.timeZone, loginManager.getVolumeUnit())
        }
    }

    fun addDriverItems() {
        // The section is shown when the driver, codriver or route driver has an id, or when
        // driverAssigned is true; it is skipped when summaryDrivers is missing.
        val drivers = detail.summaryDrivers ?: return
        if (drivers.driver?.driverId == null && drivers.codriver?.driverId == null
            && drivers.route?.driverId == null && driverAssigned != true
        ) {
            return
        }
        view.updateAdapterItem(
            DrivingTimesItem(drivers, driverAssigned, loginManager.timeZone),
            itemPosition(5),
        )
    }

    private val relayToggleListener = object : RelayClickListener {
        override fun onRelayClick(relayId: Int, newMode: Boolean, requiresPassword: Boolean) {
            requestRelayToggle(relayId, newMode, requiresPassword)
        }
    }

    fun requestRelayToggle(relayId: Int, newMode: Boolean, requiresPassword: Boolean) {
        // Relays that need no password go straight to the request. Otherwise the dialog asks
        // first, and an empty entry is sent as null.
        if (!requiresPassword) {
            sendRelayCommand(relayId, newMode, null)
        } else {
            view.showPasswordDialog(object : PasswordDialog.PasswordListener {
                override fun onPasswordEntered(password: String) {
                    sendRelayCommand(relayId, newMode, password.ifEmpty { null })
                }
            })
        }
    }

    fun sendRelayCommand(relayId: Int, newMode: Boolean, password: String?) {
        // Shown while the request runs; the success path hides it, and so does the error path
        // while the view is active.
        view.setHeaderVisible(true)
        // Cancelling the previous job leaves only the latest toggle's job live.
        relayJob?.cancel()
        relayJob = relayUseCase(
            ToggleRelayUseCase.Params(
                detail.id.parseIntSafe(),
                relayId,
                password,
                newMode,
            )
        ) { it.fold({ result -> handleRelayToggleSuccess(result as ToggleRelayRe) }, ::handleRelayToggleError) }
    }

    /**
     * If the view is gone, the error is dropped. Otherwise the message is wrapped in a Throwable
     * and reported with the argument 3.
     */
    fun handleRelayToggleError(errorMessage: String) {
        if (!view.isActive()) {
            return
        }
        view.setHeaderVisible(false)
        apiErrorHandler.reportError(Throwable(errorMessage), 3)
    }

    fun handleRelayToggleSuccess(result: ToggleRelayRe) {
        // A response can arrive with an error set. In that case its message, or the error text
        // when the message is null, goes to the error path.
        if (result.error == null) {
            view.setHeaderVisible(false)
            view.showToastRes(R.string.relay_block_in_process)
        } else {
            handleRelayToggleError(result.message ?: result.error)
        }
    }

    fun addRelayItems() {
        val info = detail.relayInfo
        if (info.isEmpty()) return
        // Relays need user settings with the relays right. Unlike itemPosition, missing settings
        // skip this section.
        val access = loginManager.getUserSettings()?.access ?: return
        if (!access.relays) return
        // Relays take consecutive positions from the section start; with a start of 8 and three
        // relays, they land at 8, 9 and 10.
        var position = itemPosition(12)
        for (relay in info) {
            view.updateAdapterItem(RelayItem(relay, relayToggleListener), position++)
        }
    }

    fun addOtherInfo(detail: Detail) {
        if (detail.otherInfo.isNotEmpty()) {
            view.updateAdapterItem(
                OtherDetailItem(detail.otherInfo),
                itemPosition(11),
            )
        }
    }

    fun addCameraItems(detail: Detail) {
        val cameras = detail.cameras
        // A null or empty camera list is skipped, and a tap on a camera opens its fragment.
        if (cameras?.isNotEmpty() != true) return
        view.updateAdapterItem(
            CameraListItem(cameras) { view.openCameraFragment(it) },
            itemPosition(6),
        )
    }

    fun addTemperatureInfo(detail: Detail) {
        // Sensor and carrier temperatures share TemperatureItem and differ in the second argument:
        // 0 here and 1 in addCarrierTemperature. The id and label come from the stored detail, not
        // from the parameter.
        if (detail.temperatureInfo.isNotEmpty()) {
            view.updateAdapterItem(
                TemperatureItem(
                    detail.temperatureInfo,
                    0,
                    this.detail.id,
                    this.detail.label,
                    loginManager.timeZone
                ),
                itemPosition(7),
            )
        }
    }

    fun addCarrierTemperature(detail: Detail) {
        if (detail.extended.carrierTemperature.isNotEmpty()) {
            view.updateAdapterItem(
                TemperatureItem(
                    detail.extended.carrierTemperature,
                    1,
                    this.detail.id,
                    this.detail.label,
                    loginManager.timeZone
                ),
                itemPosition(8)
            )
        }
    }

    fun addCommonInfo(detail: Detail) {
        if (detail.commonInfo.isNotEmpty()) {
            view.updateAdapterItem(
                CommonInfoItem(detail.commonInfo),
                itemPosition(9)
            )
        }
    }

    fun addCanInfo(detail: Detail) {
        if (detail.canInfo.isNotEmpty()) {
            view.updateAdapterItem(
                CanInfoItem(detail.canInfo),
                itemPosition(10)
            )
        }
    }

    fun addDrivingLogMessages() {
        // Updates only the badge count and adds no list item.
        view.updateBadgeCount(detail.unreadItems.drivinglogMessages)
    }

    fun addReminders(detail: Detail) {
        if (detail.reminders.isNotEmpty()) {
            view.updateAdapterItem(
                CalendarDataItem(detail.reminders, loginManager.timeZone),
                itemPosition(13),
            )
        }
    }

    private val trackingLinkListener = object : TrackingLinkItem.Listener {
        override fun onClick() {
            carViewAnalytics.logTrackingLinkClick()
            view.openTrackingLink(detail.id, loginManager.timeZone)
        }
    }

    private val deviceCommandsListener = object : CustomCommandsRow.CommandListener {
        override fun onSendClick() {
            carViewAnalytics.logDeviceCommandsClick()
            view.openCustomCommands(detail.id)
        }
    }

    fun addTrackingLinkItem() {
        // When the flag is off, the item still goes to updateAdapterItem, but with a null position
        // instead of a section position.
        if (loginManager.getBooleanFlag("trackingLink")) {
            view.updateAdapterItem(
                TrackingLinkItem(trackingLinkListener),
                itemPosition(14)
            )
        } else {
            view.updateAdapterItem(TrackingLinkItem(trackingLinkListener), null)
        }
    }

    fun addDeviceCommandsItem() {
        // Same pattern as the tracking link: the flag chooses between a section position and null.
        if (loginManager.getBooleanFlag("deviceCommands")) {
            view.updateAdapterItem(
                CustomCommandsRow(deviceCommandsListener),
                itemPosition(15),
            )
        } else {
            view.updateAdapterItem(CustomCommandsRow(deviceCommandsListener), null)
        }
    }

    fun refreshAllSections() {
        // Redraws the map and every section from the current Detail. Each add method computes its
        // own position through itemPosition and skips itself when its data is missing.
        updateMapOverlays(false)
        addSummaryItem(detail)
        addRoutesInfo()
        val settings = loginManager.getUserSettings()
        if (settings?.access?.fuel == true) {
            addFuelTanks(detail)
        }
        addDriverItems()
        addCameraItems(detail)
        addTemperatureInfo(detail)
        addCarrierTemperature(detail)
        addCommonInfo(detail)
        addRelayItems()
        addCanInfo(detail)
        addOtherInfo(detail)
        addReminders(detail)
        addDrivingLogMessages()
        addDeviceCommandsItem()
        addTrackingLinkItem()
        view.updateFabs()
    }

    fun startUpdaters() {
        // The app updater and the socket request run on every call, even when polling is already
        // running.
        App.instance.appUpdater.launchUpdates(retrofit, loginManager)
        App.instance.socketManager.requestItem(detail.id.toInt())

        if (updatersRunning) return
        // A new poller is launched only when none exists or the last one was cancelled, which
        // stopUpdaters does.
        if (updatersJob == null || updatersJob!!.isCancelled) {
            updatersJob =
                ioScope.launch(Dispatchers.Main) {
                    carDetailsUpdater(
                        CarDetailUpdaterUseCase.Params(detail.id.toInt()),
                        refreshIntervalMs,
                    ) { result ->
                        result.fold(
                            { detail -> handleCarDetailsUpdate(detail as Detail) },
                            ::handleCarDetailsError,
                        )
                    }
                }
        }
        AppLog.info("updaters started")
        updatersRunning = true
    }

    fun stopUpdaters() {
        view.setHeaderVisible(false)
        updatersJob?.cancel()
        AppLog.info("updaters stopped")
        // Clearing the flag lets the next startUpdaters launch a new job.
        updatersRunning = false
    }

    /**
     * Initialized after the init block, which has already assigned the loginDataSource this needs.
     */
    private val carDetailsUpdater = CarDetailUpdaterUseCase(
        CarDetailRequestImpl(ApiBase()),
        loginDataSource
    )

    fun handleCarDetailsError(message: String) {
    }
}

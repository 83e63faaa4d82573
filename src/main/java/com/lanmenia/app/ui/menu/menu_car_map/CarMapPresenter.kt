/*
 * Shows vehicles and beacons on a map, keeps one car or beacon selected, and moves the camera
 * around that selection. Marker lists enter through onMarkersLoaded and onMarkersUpdated and are
 * handed to the two filtering managers. The map callback i() builds the cluster managers and
 * renderers once and registers this presenter as the map's listener. After that, socket positions,
 * route paths, clicks and camera events all read and change the shared fields selectedCar,
 * selectedBeacon, followingCar, cameraAnimating and cameraPosition. Camera moves only happen once
 * mapReady is set and googleMap has been assigned. Setting changes are written to loginManager or
 * sent to the server through use cases whose results are ignored.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.analytics.FirebaseAnalytics
import com.livegps.R
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.base.usecase.UseCase
import com.lanmenia.app.base.usecase.UseCaseHandler
import com.lanmenia.app.localisation.Localisation
import com.lanmenia.app.network.api.ApiErrorHandler
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.ChangeCarGroupSettingResponse
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import com.lanmenia.app.ui.settings.settings_live_map.model.MapSettingResponse
import com.lanmenia.app.utils.GroupConverter
import com.lanmenia.app.utils.TerritoriesManager
import com.lanmenia.app.utils.map.beacons.BeaconClusterManager
import com.lanmenia.app.utils.map.beacons.BeaconFilteringManager
import com.lanmenia.app.utils.map.beacons.BeaconRenderer
import com.lanmenia.app.utils.map.vehicles.VehicleClusterManager
import com.lanmenia.app.utils.map.vehicles.VehicleFilteringManager
import com.lanmenia.app.utils.map.vehicles.VehicleRenderer
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.socket.SocketManager
import eb.ResponseWrapper
import eb.TerritoryService
import eb.UserService
import fa.CarGroup2
import gi.CarWindowInfoRepository
import io.realm.Realm
import ne.ChangeCarGroupSettingUseCase
import ne.GetCarWindowInfoUseCase
import ol.Logger
import retrofit2.Retrofit
import u9.AnalyticsSender
import v6.e_2
import v6.f_2
import v6.g_2
import v6.j_2
import v6.l_2
import v6.m_2
import v9.CarClickAnalytics
import xg.ChangeMapSettingUseCase

/**
 * Presenter for the live map screen.
 *
 * Responsibilities:
 *  - owns the GoogleMap instance and the vehicle/beacon cluster managers,
 *  - reacts to vehicle positions arriving over the socket,
 *  - drives the camera (follow a selected car, zoom to all vehicles, restore the saved
 *    position),
 *  - subscribes to the selected vehicle's socket, draws its polyline,
 *  - persists the map-type / cluster / traffic / territory / group settings,
 *  - builds the info window of the selected car.
 */
class CarMapPresenter(
    private val view: CarMapView,
    private val retrofit: Retrofit,
    private val loginManager: LoginManager,
    val context: Context,
    apiErrorHandler: ApiErrorHandler,
    initialCameraPosition: CameraPosition?,
    initialFollowingCar: Boolean,
    initialSelectedCar: Detail?,
    initialSelectedBeacon: BeaconDetails?
) : CarMapPresenterContract,
    GoogleMap.e_2,
    GoogleMap.h_2,
    GoogleMap.b_2,
    GoogleMap.f_2,
    GoogleMap.l_2,
    GoogleMap.c_2,
    t6.c_2,
    l9.c_2.c_3<Detail> {

    /**
     * Assigned only at the end of i(), and only while the view is active; until then every call
     * made through it is skipped by the null-safe operator.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Starts as the position passed to the constructor and is overwritten by c() on each camera
     * idle except the first; restoreCameraPosition zooms out to all vehicles when this is null.
     */
    private var cameraPosition: CameraPosition? = initialCameraPosition

    private val userService: UserService by lazy { retrofit.create(UserService::class.java) }

    private var vehicleRenderer: VehicleRenderer? = null

    private var beaconRenderer: BeaconRenderer? = null

    /**
     * Stays true until the first onMarkersUpdated call, which applies the initial car or beacon
     * selection once and then clears it.
     */
    private var firstLoad = true

    /**
     * The previous update's lists; onMarkersUpdated compares ids against them, and several setting
     * changes hand them back to the filtering managers.
     */
    private var vehicles: List<Detail> = arrayListOf()
    private var beacons: List<BeaconDetails> = arrayListOf()

    /**
     * Read by c() on every camera idle and by setTerritoriesVisible, which is the only place that
     * changes it after construction.
     */
    private var drawTerritories = loginManager.isTerritoriesEnabled()

    private val vehicleFilteringManager: VehicleFilteringManager by lazy { VehicleFilteringManager() }
    private val beaconFilteringManager: BeaconFilteringManager by lazy { BeaconFilteringManager() }
    /**
     * Built eagerly, so view.getColor is already called while the presenter is being constructed.
     */
    private val territoriesManager = TerritoriesManager(
        loginManager.getApiKey(),
        retrofit.create(TerritoryService::class.java),
        view.getColor(R.color.orange_20),
        view.getColor(R.color.orange)
    )
    private val analyticsSender: AnalyticsSender by lazy {
        AnalyticsSender(FirebaseAnalytics.getInstance(context))
    }
    private val carClickAnalytics: CarClickAnalytics by lazy {
        CarClickAnalytics(analyticsSender)
    }

    private val carWindowInfoUseCase: GetCarWindowInfoUseCase by lazy {
        GetCarWindowInfoUseCase(
            CarWindowInfoRepository(ApiBase())
        )
    }

    /**
     * selectCar sets it to true, while clearSelection and a camera move with reason 1 set it to
     * false; while it is true, position updates and drawRoute move the camera.
     */
    private var followingCar = initialFollowingCar
    private var selectedCar: Detail? = initialSelectedCar
    private var selectedBeacon: BeaconDetails? = initialSelectedBeacon

    private var vehicleMarkerManager: VehicleClusterManager? = null

    private var beaconMarkerManager: BeaconClusterManager? = null

    /**
     * A single instance created in i() that is shared by both the vehicle and beacon cluster
     * managers and passed to map.w.
     */
    private var clusterManager: o9.b_2? = null
    /**
     * Created by drawRoute, extended by addRoutePoint, and dropped in clearSelection after c() is
     * called on it.
     */
    private var routePolyline: l_2? = null
    /**
     * Built by drawBeaconArea from a center and a radius; a() is called on the previous value
     * before a new area is drawn and on every vehicle click.
     */
    private var routeArea: e_2? = null

    /**
     * Matched in onRequestPermissionsResult, so results carrying any other request code are
     * ignored.
     */
    private val locationPermissionRequestCode = 1220
    /**
     * Lets i() create the managers only on its first call, and blocks moveCamera and
     * animateToBounds until it is set.
     */
    private var mapReady = false
    /**
     * Set by zoomOutToAll and cleared by moveCamera; q(3) reads it, so the camera move started by
     * zoomOutToAll leaves the zoom-out button hidden.
     */
    private var cameraAnimating = false
    /**
     * Makes the first camera idle skip saving, so the position passed to the constructor is not
     * replaced before restoreCameraPosition uses it.
     */
    private var skipNextCameraIdle = true

    /**
     * Passed to every animateCamera call; both of its callbacks do nothing.
     */
    private val cameraListener: GoogleMap.a_3 = NoOpCameraListener()

    private val useCaseExecutor = UseCaseHandler.getInstance()

    init {
        view.setPresenter(this)
    }


    fun onMarkersUpdated(data: MapMarkersWrapper) {
        val newCars = data.vehicles
        Logger.log("onUpdated size: " + newCars.size)
        if (view.isActive()) {
            view.showLoading(false)
        }
        // The lists count as the same only when the ids match in the same order. For example, ids
        // [1,2] against [1,2] gives true, while [1,2] against [2,1] or against [1,2,3] gives
        // false.
        val sameCars: Boolean = vehicles.size == newCars.size &&
            vehicles.zip(newCars).all { (a, b) -> a.id == b.id }

        vehicles = newCars
        beacons = data.beacons

        vehicleFilteringManager.setVehicles(vehicles)
        beaconFilteringManager.setBeacons(beacons)

        val previouslySelected = selectedCar
        if (previouslySelected != null) {
            // Takes the fresh object with the same id but keeps the previous lat and lng, which
            // onCarPositionChanged may have updated from the socket.
            selectedCar = vehicles.firstOrNull { it.id == previouslySelected.id }
                ?.apply {
                    lat = previouslySelected.lat
                    lng = previouslySelected.lng
                }
            when {
                selectedCar == null -> clearSelection()
                // On the first update the initial selection is applied below instead.
                firstLoad -> {}
                !sameCars -> zoomOutToAll(false)
                else -> selectedCar?.let { subscribeCarSocket(it.id) }
            }
        }
        // With nothing selected, the camera refits all vehicles only when the list changed after
        // the first load.
        if (previouslySelected == null && !sameCars && !firstLoad) {
            zoomOutToAll(false)
        }

        if (firstLoad) {
            firstLoad = false
            when {
                selectedCar != null -> selectedCar?.let { selectCar(it) }
                selectedBeacon != null -> {
                    // Either return exits onMarkersUpdated, which is the last step of the method,
                    // so nothing else is skipped.
                    val selectedBeacon = selectedBeacon ?: return
                    val marker = beaconRenderer?.M(selectedBeacon) ?: return
                    onBeaconMarkerClick(marker)
                }
                else -> restoreCameraPosition()
            }
        }
    }

    /** Zooms the camera to the bounds of the clicked cluster. */
    override fun b(cluster: l9.a_2<Detail>?): Boolean {
        // A null cluster returns false, and the bounds are then built from every item in the
        // cluster.
        cluster ?: return false

        val boundsBuilder = LatLngBounds.builder()
        cluster.b()?.forEach { clusterItem ->
            boundsBuilder.include(clusterItem.position)
        }
        animateToBounds(boundsBuilder.build())

        return true
    }

    /**
     * Called when the selected car moves.
     * If still following — animate camera to the new position.
     */
    override fun onCarPositionChanged(pos: Pos?) {
        // The socket id is compared as a string, so a cid of 42 matches a selected car whose id is
        // "42"; positions for any other car are ignored.
        if (pos != null && selectedCar != null && pos.cid.toString() == selectedCar?.id) {
            selectedCar?.lat = pos.lat.toDouble()
            selectedCar?.lng = pos.lng.toDouble()

            selectedCar?.let {
                addRoutePoint(LatLng(it.lat, it.lng))
                // n() and then e() are called on the cluster manager with the updated car, in the
                // same order used by onRoutePathReceived.
                vehicleMarkerManager?.n(it)
                vehicleMarkerManager?.e()
                if (followingCar) moveCamera(it.lat, it.lng)
            }

        }
    }

    override fun releaseMap() {
        vehicleRenderer = null
        vehicleMarkerManager = null
        beaconMarkerManager = null
        beaconRenderer = null
        googleMap?.o(false)
        googleMap?.g()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun i(map: GoogleMap) {
        // The managers are created only on the first call; both cluster managers share
        // clusterManager, and each renderer is attached to its manager through l().
        if (!mapReady) {
            // create one managers used by the map instance
            clusterManager = o9.b_2(map)
            vehicleMarkerManager = VehicleClusterManager(
                context, map, clusterManager!!
            )
            vehicleFilteringManager.setClusterManager(vehicleMarkerManager!!)
            val vMarkerManager = vehicleMarkerManager
            vMarkerManager?.let {
                vehicleRenderer = VehicleRenderer(
                    context,
                    map,
                    it,
                    loginManager
                )
                vMarkerManager.l(vehicleRenderer)
            }

            beaconMarkerManager =
                BeaconClusterManager(context, map, clusterManager!!)
            beaconFilteringManager.setClusterManager(beaconMarkerManager!!)
            beaconMarkerManager?.let {
                beaconRenderer = BeaconRenderer(
                    context,
                    map,
                    it,
                    loginManager
                )
                it.l(beaconRenderer)
            }
        }
        // This is set even when the view is inactive, in which case googleMap stays null and the
        // camera helpers still do nothing.
        mapReady = true
        if (view.isActive()) {
            val settings = map.k()
            settings.a(true)
            settings.b(false)
            settings.c(false)

            map.n(loginManager.getMapType())
            map.B(loginManager.isTrafficEnabled())
            map.setPadding(0, view.getDimensionPixelSize(R.dimen.compass_padding), 0, 0)

            // My-location is passed the current permission state; onRequestPermissionsResult and
            // onMapSettingsChanged update it later.
            val allowMyLocation = view.hasLocationPermission()
            map.o(allowMyLocation)
            map.r(this)
            map.u(this)
            map.y(this)
            map.p(this)

            vehicleMarkerManager?.k(this)
            val vehicleClusterManager = vehicleMarkerManager?.i()
            vehicleClusterManager?.k(this)
            vehicleClusterManager?.j(this)

            // Vehicle marker clicks go to onVehicleMarkerClick and beacon marker clicks go to
            // onBeaconMarkerClick.
            vehicleMarkerManager?.i()?.m { onVehicleMarkerClick(it) }

            beaconMarkerManager?.i()?.m { onBeaconMarkerClick(it) }


            map.w(clusterManager)

            // Hands the current lists back to the filtering managers and then restores the
            // selection. A car still found in the list by equals is selected again; otherwise the
            // selection is cleared and the camera zooms out. A selected beacon is re-clicked
            // through its marker, and with no selection the saved camera position is restored.
            map.v {
                vehicleFilteringManager.setVehicles(vehicles)
                beaconFilteringManager.setBeacons(beacons)
                val car = selectedCar
                if (car != null) {
                    if (vehicles.contains(car)) {
                        selectCar(car)
                    } else {
                        clearSelection()
                        zoomOutToAll(false)
                    }
                } else {
                    val beacon = selectedBeacon
                    if (beacon != null) {
                        beaconRenderer?.M(beacon)?.let { onBeaconMarkerClick(it) }
                    } else {
                        restoreCameraPosition()
                    }
                }
            }
            googleMap = map
        }
    }

    override fun m(marker: g_2) {
        // The analytics event is sent for every marker; only markers that map to a vehicle open
        // the car details, and any other marker gets e() called on it.
        val detail = vehicleRenderer?.I(marker)
        carClickAnalytics.onCarClicked()
        if (detail != null) {
            view.openCarDetails(detail)
        } else {
            marker.e()
        }
    }

    /**
     * Called when the camera starts moving.
     * A gesture stops following the car; the zoom-out button visibility is updated.
     */
    override fun q(reason: Int) {
        // Reason 1 stops following, reason 2 shows the zoom-out button, and reason 3 shows it only
        // when zoomOutToAll did not start the move, then resets the flag; any other value is
        // ignored.
        when (reason) {
            1 -> {
                followingCar = false
                if (view.isActive()) view.setZoomOutButtonVisible(true)
            }
            2 -> {
                if (view.isActive()) view.setZoomOutButtonVisible(true)
            }
            3 -> {
                if (view.isActive()) view.setZoomOutButtonVisible(!cameraAnimating)
                cameraAnimating = false
            }
        }
    }

    override fun n(point: LatLng) {
        // Clicking empty map space drops the selected car and beacon and stops following.
        clearSelection()
    }

    override fun c() {
        // Both cluster managers get c(), the camera position is saved unless this is the first
        // idle, and then territories and the selected beacon's area are redrawn.
        Logger.log("camera idle with drawTerritories: $drawTerritories")
        vehicleMarkerManager?.c()
        beaconMarkerManager?.c()
        if (!skipNextCameraIdle) {
            cameraPosition = googleMap?.cameraPosition
        } else {
            skipNextCameraIdle = false
        }
        googleMap?.let {
            if (drawTerritories) territoriesManager.draw(it)
            selectedBeacon?.let { beacon -> drawBeaconArea(beacon) }
        }
    }

    override fun onMarkersLoaded(data: MapMarkersWrapper) {
        Logger.log("Car count " + data.vehicles.size + "; Beacons count " + data.beacons.size)
        // Nothing happens while the view is inactive; a failed load only hides the loading
        // indicator and keeps the previous lists.
        if (!view.isActive()) return

        if (data.throwable == null) {
            onMarkersUpdated(data)
        } else {
            dismissLoading()
        }
    }

    override fun h(polygon: j_2) {
        val name = polygon.a() as String
        // The territory name shown is the value returned by a() on the clicked polygon, and it is
        // shown only when that value is not empty.
        if (!TextUtils.isEmpty(name)) view.showTerritoryName(name)
    }

    override fun cancelTerritoriesLoading() = territoriesManager.cancel()

    override fun getRequestCode(): Int = locationPermissionRequestCode

    override fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // The result is applied only for the code from getRequestCode.
        if (requestCode == locationPermissionRequestCode) {
            // An empty result array counts as not granted; 0 is the granted value.
            val allowMyLocation = grantResults.firstOrNull() == 0
            googleMap?.o(allowMyLocation)
        }
    }

    override fun refreshCarList(zoomToAllCars: Boolean) {
        view.reloadCars()
    }

    override fun onCarFilterClick() {
        view.openCarFilter()
        analyticsSender.send(AnalyticsEvent.LIVEMAP_CAR_FILTER)
    }

    override fun onSearchClick() {
        view.openSearch()
        analyticsSender.send(AnalyticsEvent.LIVEMAP_SEARCH)
    }

    override fun isFollowingCar(): Boolean = followingCar

    override fun zoomOutToAll(animate: Boolean) {
        // Clearing first stops following, so the camera is not pulled back by the next position
        // update; null bounds leave the camera where it is.
        clearSelection()
        cameraAnimating = true
        animateToBounds(vehicleFilteringManager.getBounds())
        // The analytics event is sent only for animate == true, and the bounds animation runs
        // either way.
        if (animate) analyticsSender.send(AnalyticsEvent.LIVEMAP_ZOOM_OUT)
    }

    override fun getCameraPosition(): CameraPosition? = googleMap?.cameraPosition

    override fun setTerritoriesVisible(visible: Boolean) {
        // The value is sent to the server as "1" or "0", and then territories are drawn or cleared
        // on the map.
        saveMapSetting("territories", if (visible) "1" else "0")
        drawTerritories = visible
        if (visible) {
            googleMap?.let { territoriesManager.draw(it) }
        } else {
            territoriesManager.clear()
        }
    }

    override fun setClusteringEnabled(enabled: Boolean) {
        // Only the remote setting is written here; the current lists are then handed back to both
        // filtering managers.
        saveMapSetting("cluster", if (enabled) "1" else "0")
        vehicleFilteringManager.setVehicles(vehicles)
        beaconFilteringManager.setBeacons(beacons)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        // Stored locally, sent to the server, and applied to the map when it exists.
        loginManager.setTrafficEnabled(enabled)
        saveMapSetting("traffic", if (enabled) "1" else "0")
        googleMap?.B(enabled)
    }

    override fun setMapType(mapType: Int): Boolean {
        // Compared before storing. For example, with the stored type 1, setting 2 saves
        // "satellite", setting 1 again saves nothing, and 7 is stored and applied but never sent.
        // The method returns true in every case.
        val isNewType = loginManager.getMapType() != mapType
        loginManager.setMapType(mapType)
        googleMap?.n(mapType)
        if (isNewType) {
            val typeValue = when (mapType) {
                1 -> "normal"
                2 -> "satellite"
                3 -> "terrain"
                4 -> "hybrid"
                else -> null
            }
            if (typeValue != null) saveMapSetting("type", typeValue)
        }
        return true
    }

    override fun checkGroupFilters() {
        val realm = Realm.getDefaultInstance()
        // Compares active and enabled groups with all active groups. For example, 5 active groups
        // of which 3 are enabled marks the filter as active, while 5 of 5 does not.
        val groups = realm.where(CarGroup2::class.java)
            .equalTo("active", true)
            .equalTo("enabled", true)
            .findAll()
        val groupsAll = realm.where(CarGroup2::class.java)
            .equalTo("active", true)
            .findAll()
        val groupCount = groups.size
        val allGroupCount = groupsAll.size
        // Only the counts are read before the Realm is closed, so no results are used after
        // closing.
        realm.close()
        view.setGroupFilterActive(groupCount != allGroupCount)
    }

    private fun setGroupEnabled(groupId: String, enabled: Boolean) {
        // A non-numeric id returns before any request is made, even though onGroupCheckChanged has
        // already changed the local Realm value.
        val id: Int = groupId.toIntOrNull() ?: return
        val useCase = ChangeCarGroupSettingUseCase(userService)
        val param = ChangeCarGroupSettingUseCase.ChangeCarGroupSettingParams(
            loginManager.getApiKey(),
            id,
            "enabled",
            if (enabled) 1 else 0
        )
        val callback = object : UseCase.UseCaseCallback<ResponseWrapper.ApiResponse<ChangeCarGroupSettingResponse?>> {
            override fun onSuccess(response: ResponseWrapper.ApiResponse<ChangeCarGroupSettingResponse?>) {}
            override fun onError(e: Throwable?) {}
        }
        useCaseExecutor.execute(useCase, param, callback)
    }

    private fun saveMapSetting(name: String, value: String) {
        // Runs through the shared UseCaseHandler; both success and error are ignored, so local
        // state never depends on the server reply.
        val useCase = ChangeMapSettingUseCase(userService)
        val param = ChangeMapSettingUseCase.ChangeMapSettingParams(loginManager.getApiKey(), name, value)
        val callback = object : UseCase.UseCaseCallback<ResponseWrapper.ApiResponse<MapSettingResponse?>> {
            override fun onSuccess(response: ResponseWrapper.ApiResponse<MapSettingResponse?>) {}
            override fun onError(e: Throwable?) {}
        }
        useCaseExecutor.execute(useCase, param, callback)
    }

    override fun getSelectedCar(): Detail? = selectedCar

    override fun getSelectedBeacon(): BeaconDetails? = selectedBeacon

    override fun onRoutePathReceived(path: String) {
        // An empty point list leaves everything unchanged. Otherwise the last point becomes the
        // selected car's position even while the view is inactive, but the marker and the route
        // are only refreshed while it is active.
        val points = k9.b_2.a(path)
        if (points.isNotEmpty()) {
            selectedCar?.apply {
                lat = points.last().latitude
                lng = points.last().longitude
            }
            if (view.isActive() && selectedCar != null) {
                selectedCar?.let {
                    vehicleMarkerManager?.n(it)
                    vehicleMarkerManager?.e()
                }
                drawRoute(points)
            }
        }
    }

    override fun onMapSettingsChanged() {
        // Applies the permission state and the stored map type again; because the type is
        // unchanged, setMapType sends nothing to the server.
        googleMap?.o(view.hasLocationPermission())
        setMapType(loginManager.getMapType())
    }

    override fun onGroupCheckChanged(checkMap: HashMap<String, Boolean>) {
        // Each group is written to Realm first and then sent to the server.
        for (entry in checkMap) {
            // change setting in Realm
            GroupConverter.setEnabled(entry.value, entry.key)

            // change setting on remote
            setGroupEnabled(entry.key, entry.value)
        }
        view.setGroupFilterActive(false)

        // The filter is active when any group is unchecked. For example, {a:true, b:false} marks
        // it active, while an empty map leaves it inactive.
        for ((_, value) in checkMap) {
            if (!value) {
                view.setGroupFilterActive(true)
                return
            }
        }
    }

    override fun onBeaconsSearchClick() {
        analyticsSender.send(AnalyticsEvent.LIVEMAP_BLE_BEACONS_SEARCH)
        view.openBeaconSearch()
    }

    override fun onBeaconSelected(beacon: BeaconDetails) {
        // A beacon without a rendered marker shows its details without moving the camera or
        // drawing its area.
        val marker = beaconRenderer?.M(beacon)
        if (marker != null) {
            onBeaconMarkerClick(marker)
        } else {
            view.showBeaconDetails(beacon)
        }
    }

    override fun f(marker: g_2): View? {
        // Builds a window only for the currently selected car; any other marker returns null.
        val detail = vehicleRenderer?.I(marker) ?: return null
        val selectedCar = selectedCar ?: return null
        if (detail.id != selectedCar.id) return null

        val v = LayoutInflater.from(context).inflate(R.layout.window_car_info, null)
        val selectedCarLabel = selectedCar.label
        v.findViewById<TextView>(R.id.tvCarLabel).text =
            if (selectedCarLabel.isEmpty()) selectedCar.carShortcut else selectedCarLabel

        v.findViewById<TextView>(R.id.tvCarNumber).text = selectedCar.nr

        val territory = selectedCar.territory
        // Address "Main St" with territory "North" shows "Main St (North)"; an empty address with
        // no territory shows the no_address text.
        val t = if (territory == null) "" else " ($territory)"
        v.findViewById<TextView>(R.id.tvWindowAddress).text =
            if ((selectedCar.address + t).isEmpty()) Localisation.getString(R.string.no_address)
            else selectedCar.address + t

        return v
    }

    /**
     * Always returns null.
     */
    override fun o(marker: g_2): View? = null

    override fun onViewOpened() {
        analyticsSender.send(AnalyticsEvent.LIVEMAP_OPEN_VIEW)
    }

    override fun getMapReadyCallback(): t6.c_2 = this


    /** Hides the loading indicator while the view is active. */
    fun dismissLoading() {
        if (view.isActive()) view.showLoading(false)
    }

    // ── Follow / navigate ─────────────────────────────────────────────────────

    /** Select a vehicle: move camera to it, start following and subscribe to its socket. */
    private fun selectCar(car: Detail) {
        selectedCar = car
        followingCar = true
        moveCamera(car.lat, car.lng)
        subscribeCarSocket(car.id)
    }

    private fun clearSelection() {
        // Called by map clicks, zoomOutToAll, and when the selected car is missing from an update
        // or when the map's v callback runs.
        selectedCar = null
        selectedBeacon = null
        followingCar = false
        routePolyline?.c()
        routePolyline = null
        routeArea?.a()
    }

    private fun onVehicleMarkerClick(marker: g_2): Boolean {
        // The beacon area is removed first, and a marker with no vehicle detail still returns
        // true.
        routeArea?.a()
        val detail = vehicleRenderer?.I(marker) ?: return true
        // selectCar runs straight away with the renderer's detail, and the fetched window info
        // replaces selectedCar later; a failed response changes nothing.
        carWindowInfoUseCase.execute(GetCarWindowInfoUseCase.CarWindowInfoParams(detail.id.toInt())) { response ->
            response.handle({
                selectedCar = it
                selectedBeacon = null
                marker.n()
            }, {
            })
        }
        selectCar(detail)
        return true
    }

    private fun onBeaconMarkerClick(marker: g_2): Boolean {
        // The camera zoom is raised to at least 16 here, where car selection uses 13.
        analyticsSender.send(AnalyticsEvent.LIVEMAP_BLE_BEACONS_INFO_VIEW)
        val beacon = beaconRenderer?.I(marker) ?: return true
        selectedCar = null
        selectedBeacon = beacon
        moveCamera(marker.a().latitude, marker.a().longitude, 16f)
        drawBeaconArea(beacon)
        view.showBeaconDetails(beacon)
        return true
    }

    private fun drawBeaconArea(beacon: BeaconDetails) {
        // The previous area is always removed; a beacon without a location leaves no area. c()
        // calls this again on each camera idle while a beacon is selected.
        routeArea?.a()
        val location = beacon.beacon.location ?: return
        val center = LatLng(location.center.lat.toDouble(), location.center.lng.toDouble())
        val bound = LatLng(location.bounds[0].lat.toDouble(), location.bounds[0].lng.toDouble())
        // The radius is k9.g_2.b applied to the center and the first bounds point, so bounds must
        // hold at least one point.
        val radius = k9.g_2.b(center, bound)
        routeArea = googleMap?.a(
            f_2()
                .c(center)
                .N(radius)
                .P(1f)
                .g(ContextCompat.getColor(context, R.color.beacon_area_background))
                .O(ContextCompat.getColor(context, R.color.beacon_area_stroke))
        )
    }

    // ── Navigation state ──────────────────────────────────────────────────────

    private fun addRoutePoint(point: LatLng) {
        // Reads the points, appends the new one and writes the list back; with no polyline the
        // point is dropped.
        routePolyline?.let {
            val points = it.a()
            points.add(point)
            it.e(points)
        }
    }

    /** Redraws the selected car's route (unless the car is private) and follows its last point. */
    private fun drawRoute(points: List<LatLng>) {
        val car = selectedCar
        if (car != null && !car.isPrivate) {
            // The old polyline is removed first so that only one route is on the map; a private
            // car keeps no route, but the camera still follows.
            if (routePolyline != null) {
                routePolyline?.c()
                routePolyline = null
            }
            routePolyline = googleMap?.d(
                m_2()
                    .F(view.getColor(R.color.polyline_blue))
                    .S(view.getDimension(R.dimen.dp_5))
                    .g(points)
            )
        }
        if (followingCar && points.isNotEmpty()) {
            moveCamera(points.last().latitude, points.last().longitude)
        }
    }

    private fun subscribeCarSocket(id: String) {
        // The id must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException.
        val manager: SocketManager = App.getInstance().getSocketManager()
        manager.subscribeToCar(Integer.valueOf(id))
    }

    private fun animateToBounds(bounds: LatLngBounds?) {
        // The animation lasts 400 ms and uses the dp_60 padding; null bounds or a map that is not
        // ready do nothing.
        if (mapReady && bounds != null) {
            googleMap?.animateCamera(
                t6.b_2.b(bounds, view.getDimensionPixelSize(R.dimen.dp_60)),
                400,
                cameraListener
            )
        }
    }

    private fun moveCamera(lat: Double?, lng: Double?, defaultZoom: Float = 13f) {
        if (mapReady) {
            // Clearing cameraAnimating makes the next q(3) show the zoom-out button.
            cameraAnimating = false
            if (lat != null && lng != null) {
                val currentZoom = googleMap?.cameraPosition?.zoom ?: 0f
                // Zoom never goes down. For example, a current zoom of 15 stays 15, a current zoom
                // of 10 becomes 13, and with no camera position 0 becomes 13.
                val zoom = if (currentZoom < defaultZoom) defaultZoom else currentZoom
                googleMap?.animateCamera(t6.b_2.c(LatLng(lat, lng), zoom), 400, cameraListener)
            }
        }
    }

    private fun restoreCameraPosition() {
        // The saved target and zoom are applied through e(); with no saved position the camera
        // zooms out to all vehicles instead.
        cameraPosition?.let { camPos ->
            googleMap?.e(t6.b_2.c(LatLng(camPos.target.latitude, camPos.target.longitude), camPos.zoom))
        }
        if (cameraPosition == null) zoomOutToAll(false)
    }

    private class NoOpCameraListener : GoogleMap.a_3 {
        override fun a() {}
        override fun b() {}
    }
}

/*
 * Drives a live map screen that shows vehicles, beacons and territory polygons on a Google Map,
 * and opens the sheets and dialogs reached from it. Data comes in through LiveData observers on
 * view models and socket events. It goes into filtering managers and into three ClusterManagers
 * that share one MarkerManager. Selection lives in CarMapViewModel: the selected vehicle or
 * beacon, the following flag, the route polyline in stateFilter and the beacon circle in
 * markerSource. onViewCreated registers the observers and onResume requests the map. onMapReady
 * builds the renderers and, once the map loads, restores the selection or the camera.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.analytics.FirebaseAnalytics
import com.livegps.R
import com.lanmenia.app.analytics.AnalyticsEvent
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.BaseFragment
import com.lanmenia.app.ui.distance_measurement.DistanceMeasurementActivity
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.map_beacon.MapBeaconDetailFragment
import com.lanmenia.app.ui.map_car_filter.MapCarFilterBottomDialogFragment
import com.lanmenia.app.ui.map_car_filter.MapCarFilterVM
import com.lanmenia.app.ui.map_nearby_vehicle_list.MapNearbyVehicleListFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogFragment
import com.lanmenia.app.ui.map_settings.MapSettingsDialogVM
import com.lanmenia.app.ui.map_territory.MapTerritoriesDialogFragment
import com.lanmenia.app.ui.map_territory.MapTerritoryVM
import com.lanmenia.app.ui.map_territory.ObjectDetails
import com.lanmenia.app.ui.map_vehicle_info.MapVehicleInfoFragment
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import com.lanmenia.app.ui.search.search_container.SearchActivity
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.app.utils.extensions.observeLiveData
import com.lanmenia.app.utils.map.beacons.BeaconRenderer
import com.lanmenia.app.utils.map.territories.TerritoriesMarkerRenderer
import com.lanmenia.app.utils.map.vehicles.VehicleRenderer
import com.lanmenia.backend_api.generated.socket.event.struct.Pos
import com.lanmenia.backend_api.generated.socket.event.struct.State
import com.lanmenia.backend_api.generated.socket.routes.struct.GetActiveRe
import com.lanmenia.backend_api.generated.socket.routes.struct.ObjectClass
import unnamed.AnalyticsLogger
import unnamed.AppLog
import unnamed.BeaconFilteringManager
import unnamed.ActionConfirmDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import androidx.core.content.ContextCompat
import unnamed.FragmentCarMapBinding
import unnamed.FragmentResults
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Polygon
import unnamed.configureChain
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.PolyUtil
import com.google.android.gms.maps.model.PolylineOptions
import unnamed.PermissionChecker
import unnamed.DrawableUtils
import unnamed.VehicleStateTracker
import unnamed.ViewInsets
import unnamed.ViewStyles
import unnamed.StringResources
import unnamed.TerritoriesFilteringManager
import unnamed.TerritoryClusterItem
import com.google.android.gms.maps.model.TileOverlay
import unnamed.VehicleMarkerManager

/**
 * Implements the map callbacks itself: camera move started, camera idle, map click, map ready and
 * vehicle cluster click, all registered in onMapReady.
 */
class CarMap2Fragment : BaseFragment<FragmentCarMapBinding>(),
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener,
    OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<Detail> {

    /**
     * Fragment-scoped and built by its own Factory; holds the map, selection flags, camera
     * position and vehicle lists that the rest of this class reads and writes.
     */
    private val carMapViewModel: CarMapViewModel by viewModels { CarMapViewModel.Factory() }
    /**
     * These activity-scoped view models are shared with any other fragment of the same activity
     * that requests them, so values set there reach the observers here.
     */
    private val settingsViewModel: MapSettingsDialogVM by activityViewModels()
    private val carFilterViewModel: MapCarFilterVM by activityViewModels()

    /**
     * Despite the name, a MarkerManager. It stays null until the first onMapReady, where it also
     * signals that the renderers still need building, and all three ClusterManagers take their
     * marker collections from it.
     */
    private var clusterManager: MarkerManager? = null

    /**
     * Overlay returned by configureChain; the previous one is handed back on each call.
     */
    private var mapTypeOverlay: TileOverlay? = null

    /**
     * Created lazily, so none of the filtering managers exist until first use; onMapReady attaches
     * them to their ClusterManagers.
     */
    private val vehicleFilteringManager: VehicleMarkerManager by lazy { VehicleMarkerManager() }

    private val beaconFilteringManager: BeaconFilteringManager by lazy { BeaconFilteringManager() }

    private val territoriesFilteringManager: TerritoriesFilteringManager by lazy { TerritoriesFilteringManager() }

    // Dialog listener whose result needs no handling
    private val noOpDialogListener = object : ActionConfirmDialog.ActionDialogListener {
        override fun onConfirm() {}

        override fun onCancel() {}
    }

    /**
     * Lazy, so FirebaseAnalytics is fetched only once the fragment has a context.
     */
    private val analyticsSender: AnalyticsLogger by lazy {
        AnalyticsLogger(FirebaseAnalytics.getInstance(requireContext()))
    }

    private val territoryViewModel: MapTerritoryVM by activityViewModels()

    /**
     * Despite the names, the three *ClusterRenderer fields hold ClusterManagers. The matching
     * *Renderer fields hold the renderers, which map a clicked Marker back to its item and an item
     * to its Marker.
     */
    private var vehicleClusterRenderer: ClusterManager<Detail>? = null

    private var vehicleRenderer: VehicleRenderer? = null

    private var beaconClusterRenderer: ClusterManager<BeaconDetails>? = null

    private var beaconRenderer: BeaconRenderer? = null

    private var territoryClusterRenderer: ClusterManager<TerritoryClusterItem>? = null

    private var territoriesRenderer: TerritoriesMarkerRenderer? = null

    /**
     * Each sheet reference is kept so that opening the sheet again dismisses the earlier instance
     * first.
     */
    private var vehicleInfoSheet: MapVehicleInfoFragment? = null

    private var nearbyVehiclesSheet: MapNearbyVehicleListFragment? = null

    private var beaconDetailSheet: MapBeaconDetailFragment? = null

    private var territoriesSheet: MapTerritoriesDialogFragment? = null

    private var carFilterSheet: MapCarFilterBottomDialogFragment? = null

    /**
     * Filled together by the territory observer and cleared together by clearOverlays:
     * objectPolygons holds the drawn shapes and objectDetails the data for each, and each
     * polygon's tag is its ObjectDetails entry.
     */
    private val objectPolygons = mutableListOf<Polygon?>()

    private val objectDetails = mutableListOf<ObjectDetails?>()

    /**
     * Latest wrapper passed to showMarkers, kept even when it carries an error; hasNearbyVehicle
     * scans its vehicles.
     */
    private var lastMarkers: MapMarkersWrapper? = null

    /**
     * Passed to every animateCamera call; its callbacks are empty, so finishing or cancelling an
     * animation has no side effect.
     */
    private val cameraCallback = CancelListener()

    private class CancelListener : GoogleMap.CancelableCallback {
        override fun onFinish() {
        }

        override fun onCancel() {
        }
    }

    /**
     * Opens the territory's detail dialog when the marker maps to a cluster item with a territory,
     * then centres on the marker. Returning true consumes the click, so the map's default marker
     * behaviour does not run.
     */
    private fun onTerritoryMarkerClick(marker: Marker): Boolean {
        territoriesRenderer?.getClusterItem(marker)?.territory?.let { detailsObject ->
            openObjectDetails(detailsObject)
        }
        // With minZoom 5 the camera zooms in to 5 only when it is below that; otherwise the
        // current zoom is kept.
        moveCamera(marker.position.latitude, marker.position.longitude, 5f)
        return true
    }

    /**
     * Removes any beacon area circle first. When the view model reports zoom below its limit and
     * another vehicle lies within 30 m, the nearby-vehicle list opens; otherwise the vehicle is
     * selected and followed.
     */
    private fun onVehicleMarkerClick(marker: Marker): Boolean {
        carMapViewModel.markerSource?.remove()
        vehicleRenderer?.getClusterItem(marker)?.let { detail ->
            if (carMapViewModel.isZoomBelowLimit && hasNearbyVehicle(detail)) {
                showNearbyVehicles(detail.id.toInt())
            } else {
                selectVehicle(detail)
            }
        }
        return true
    }

    /**
     * Null access is ignored. Otherwise the objects button's visibility comes from
     * loginManager.isAccessTerritories(), not from the access value passed in.
     */
    private fun updateSettingsVisibility(access: Access?) {
        if (access == null) {
            return
        }
        binding.btnObjects.root.visibility = if (App.instance.loginManager.isAccessTerritories()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * These helpers return 0 when the fragment has no context, so they do not throw after detach.
     */
    private fun getPixelDimen(@DimenRes dimenRes: Int): Int {
        return context?.resources?.getDimensionPixelSize(dimenRes) ?: 0
    }

    private fun getDimen(@DimenRes dimenRes: Int): Float {
        return context?.resources?.getDimension(dimenRes) ?: 0f
    }

    private fun getColor(@ColorRes colorRes: Int): Int {
        return if (context != null) {
            ContextCompat.getColor(requireContext(), colorRes)
        } else {
            0
        }
    }

    /**
     * Asks the child SupportMapFragment for its map, and onMapReady runs once the map is ready. It
     * is called from onResume, so this happens on every resume.
     */
    private fun initMapFragment() {
        val supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        supportMapFragment.getMapAsync(this)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again for the next view.
     */
    private fun initObservables() {
        viewLifecycleOwner.observeLiveData(carMapViewModel.visibleMarkersData) { wrapper ->
            showMarkers(wrapper)
        }
        viewLifecycleOwner.observeLiveData(App.instance.socketManager.eventHandler.active) { route ->
            showActiveRoute(route)
        }
        // Position events move the matching vehicle. When the event is for the selected vehicle
        // and its info sheet exists, the sheet is refreshed. Ids are compared as strings, with cid
        // converted through toString().
        viewLifecycleOwner.observeLiveData(App.instance.socketManager.eventHandler.pos) { pos ->
            updateVehiclePosition(pos)
            try {
                if (carMapViewModel.selectedVehicle != null) {
                    val detail = carMapViewModel.selectedVehicle!!
                    if (detail.id == pos?.cid.toString() && vehicleInfoSheet != null) {
                        vehicleInfoSheet?.refresh()
                    }
                }
            } catch (unused: Exception) {
                Log.d("CarDetail", "Can't get details")
            }
        }
        // State events follow the same pattern as position events: update the vehicle, then
        // refresh the sheet for the selected one.
        viewLifecycleOwner.observeLiveData(App.instance.socketManager.eventHandler.state) { state ->
            updateVehicleState(state)
            try {
                if (carMapViewModel.selectedVehicle != null) {
                    val detail = carMapViewModel.selectedVehicle!!
                    if (detail.id == state?.cid.toString() && vehicleInfoSheet != null) {
                        vehicleInfoSheet?.refresh()
                    }
                }
            } catch (unused2: Exception) {
                Log.d("CarDetail", "Can't get details")
            }
        }
        viewLifecycleOwner.observeLiveData(settingsViewModel.getMapType()) { type ->
            applyMapType(type)
        }
        viewLifecycleOwner.observeLiveData(settingsViewModel.getTrafficEnabled()) { enabled ->
            setTrafficEnabled(enabled)
        }
        // Any emission, whatever its value, re-applies the state filter and resubmits beacons.
        viewLifecycleOwner.observeLiveData(settingsViewModel.getRefreshMarkers()) { _ ->
            refreshVehicles()
        }
        viewLifecycleOwner.observeLiveData(settingsViewModel.getBeaconsEnabled()) { enabled ->
            applyObjectFilter(enabled)
        }
        // A beacon and a vehicle are never selected together, so the vehicle selection is cleared
        // first. The pick is shown once, then cleared, so a later map view does not pick it again.
        viewLifecycleOwner.observeLiveData(settingsViewModel.getSelectedBeacon()) { details ->
            details ?: return@observeLiveData
            carMapViewModel.selectedVehicle = null as Detail?
            carMapViewModel.selectedBeacon = details as BeaconDetails?
            selectBeacon(details)
            settingsViewModel.setSelectedBeacon(null, false)
        }
        viewLifecycleOwner.observeLiveData(settingsViewModel.getMapSettingsEnabled()) { enabled ->
            setLocateButtonEnabled(enabled)
        }
        // Only an explicit true clears territory polygons; false or null leaves them.
        viewLifecycleOwner.observeLiveData(territoryViewModel.clearObjectsOnMap) { clear ->
            if (clear == true) {
                clearOverlays()
            }
        }
        // The indicator shows for every value other than "all", including "disabled".
        viewLifecycleOwner.observeLiveData(carFilterViewModel.carFilter) { selectedState ->
            binding.ivFilterIndicator.visibility = if (selectedState != "all") View.VISIBLE else View.GONE
            filterVehiclesByState(selectedState)
        }
        viewLifecycleOwner.observeLiveData(carMapViewModel.allMarkersData) { wrapper ->
            showMarkers(wrapper)
        }
        // Each territory response replaces everything drawn before. Overlays are cleared, each
        // encoded outline is decoded into a polygon coloured by its group, and the collected
        // ObjectDetails go to the territory clusters. Any exception ends the loop and is
        // swallowed, so polygons drawn before it stay on the map and the cluster items are not
        // submitted.
        viewLifecycleOwner.observeLiveData(App.instance.socketManager.eventHandler.objects) { response ->
            if (response != null) {
                try {
                    clearOverlays()
                    for (obj: ObjectClass in response.items) {
                        // The first decoded point becomes the territory's label position; outlines
                        // that decode to no points are skipped.
                        val objLatLngs = PolyUtil.decode(obj.encoded)!!
                        if (objLatLngs.isNotEmpty()) {
                            val lat = objLatLngs[0].latitude
                            val lng = objLatLngs[0].longitude
                            val objId = obj.id
                            val objName = obj.name
                            val objColor = territoryViewModel.getGroupColorHex(obj.group_id)
                            val objectDetailsnew = ObjectDetails(lat, lng, objId.toInt(), objName, objColor)
                            objectDetails.add(objectDetailsnew)
                            val polygon = carMapViewModel.map?.addPolygon(
                                PolygonOptions()
                                    .addAll(objLatLngs)
                                    .strokeColor(
                                        territoryViewModel.getGroupColorById(obj.group_id, true)
                                    )
                                    .strokeWidth(DrawableUtils.dpToPx(2))
                                    .fillColor(
                                        territoryViewModel.getGroupColorById(obj.group_id)
                                    )
                            )
                            // The tag links the polygon back to its ObjectDetails.
                            polygon?.setTag(objectDetailsnew)
                            objectPolygons.add(polygon)
                        }
                    }

                    // objectDetails was emptied by clearOverlays above and has since received only
                    // non-null entries, so the !! holds here.
                    territoriesFilteringManager.submitItems(
                        objectDetails.map { TerritoryClusterItem(it!!) }.toList()
                    )
                } catch (unused: Exception) {
                }
            }
        }
        // A change of selected groups reloads the full vehicle list for those groups.
        viewLifecycleOwner.observeLiveData(carFilterViewModel.selectedIds) { filterGroups ->
            carMapViewModel.loadAllCars(filterGroups)
        }
        // Calls observe directly, but still with viewLifecycleOwner, so it shares the view's
        // lifetime.
        App.instance.loginManager.getAccessCache().observe(viewLifecycleOwner) { access: Access? ->
            updateSettingsVisibility(access)
        }
    }

    /**
     * Removes territory polygons from the map and empties both lists and the territory clusters.
     * The two steps catch exceptions separately, so a failure in the first still lets the second
     * run.
     */
    private fun clearOverlays() {
        try {
            objectPolygons.forEach { polygon ->
                polygon?.remove()
            }
            objectPolygons.clear()
        } catch (unused: Exception) {
        }
        try {
            territoriesFilteringManager.clear()
            objectDetails.clear()
        } catch (unused: Exception) {
        }
    }

    /**
     * Called on a settings refresh and again after map load. The state filter applies only once
     * the map is ready, but beacons are resubmitted in any case.
     */
    private fun refreshVehicles() {
        applyStateFilter()
        beaconFilteringManager.submitItems(carMapViewModel.beacons)
    }

    /**
     * Jumps without animation to the saved camera position. With none saved, it calls
     * showCameraFallback, which clears the selection and fits all shown vehicles.
     */
    private fun restoreCameraPosition() {
        carMapViewModel.cameraPosition?.run {
            carMapViewModel.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(target.latitude, target.longitude),
                    zoom
                )
            )
        }
        if (carMapViewModel.cameraPosition == null) {
            showCameraFallback(false)
        }
    }

    /**
     * Shows the OpenStreetMap attribution toast only the first time, as recorded by loginManager's
     * seen flag, which is set before the toast appears.
     */
    private fun showOsmAttribution() {
        if (!App.instance.loginManager.isSeenOsmAttribute()) {
            App.instance.loginManager.setSeenOsmAttribute(true)
            Toast.makeText(
                requireContext(),
                StringResources.getString(R.string.powered_by_open_street_map),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Resets everything a selection leaves behind: beacon and vehicle, their circle and route
     * polyline (markerSource and stateFilter), the search text and following. Map click, camera
     * fallback and onDestroy all go through here.
     */
    private fun clearSelection() {
        carMapViewModel.selectedBeacon = null as BeaconDetails?
        carMapViewModel.markerSource?.remove()
        carMapViewModel.selectedVehicle = null as Detail?
        carMapViewModel.searchQuery = ""
        carMapViewModel.following = false
        carMapViewModel.stateFilter?.remove()
        carMapViewModel.stateFilter = null
    }

    /**
     * Animates over 500 ms to show the bounds with dp_60 padding on every side. Does nothing
     * before the map is ready or with null bounds.
     */
    private fun fitBounds(bounds: LatLngBounds?) {
        if (carMapViewModel.mapReady && bounds != null) {
            carMapViewModel.map?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    getPixelDimen(R.dimen.dp_60)
                ),
                500,
                cameraCallback
            )
        }
    }

    private fun showTerritoriesSheet() {
        territoriesSheet?.dismiss()
        territoriesSheet = MapTerritoriesDialogFragment()
        territoriesSheet?.show(parentFragmentManager, null)
    }

    /**
     * Unlike the other sheets, this one is shown on childFragmentManager.
     */
    private fun showCarFilterSheet() {
        carFilterSheet?.dismiss()
        carFilterSheet = MapCarFilterBottomDialogFragment()
        carFilterSheet?.show(childFragmentManager, null)
    }

    private fun showNearbyVehicles(id: Int) {
        nearbyVehiclesSheet?.dismiss()
        nearbyVehiclesSheet = MapNearbyVehicleListFragment.newInstance(id)
        nearbyVehiclesSheet?.show(parentFragmentManager, null)
    }

    /**
     * Offline, no sheet opens and any earlier one stays.
     */
    private fun showVehicleInfo(id: Int) {
        if (ActivityHelper.isConnected(requireContext())) {
            vehicleInfoSheet?.dismiss()
            vehicleInfoSheet = MapVehicleInfoFragment.newInstance(id)
            vehicleInfoSheet?.show(parentFragmentManager, null)
        }
    }

    private fun showBeaconDetails(beacon: BeaconDetails) {
        beaconDetailSheet?.dismiss()
        val id = beacon.beacon.id
        beaconDetailSheet = MapBeaconDetailFragment.newInstance(id.toInt())
        beaconDetailSheet?.show(parentFragmentManager, null)
    }

    /**
     * Decodes the encoded route; an empty decode does nothing. The first point becomes the
     * selected vehicle's position, its marker is updated and reclustered, and then the route line
     * is drawn.
     */
    private fun showRoutePath(path: String) {
        val polyPoints = PolyUtil.decode(path)!!
        if (polyPoints.isNotEmpty()) {
            carMapViewModel.selectedVehicle?.let { detail ->
                detail.lat = polyPoints.first().latitude
                detail.lng = polyPoints.first().longitude
            }
            // Without a selected vehicle, neither the marker nor the route changes.
            carMapViewModel.selectedVehicle?.also { selectedVehicle ->
                vehicleClusterRenderer?.updateItem(selectedVehicle)
                vehicleClusterRenderer?.cluster()
                drawRoute(polyPoints)
            }
        }
    }

    /**
     * Replaces the previous route line held in stateFilter with a blue one of width dp_5. Private
     * vehicles get no line, but the camera still moves to the first point when following is on.
     */
    private fun drawRoute(points: List<LatLng>) {
        carMapViewModel.selectedVehicle?.let {
            if (!it.isPrivate) {
                if (carMapViewModel.stateFilter != null) {
                    carMapViewModel.stateFilter?.remove()
                    carMapViewModel.stateFilter = null
                }
                carMapViewModel.stateFilter =
                    carMapViewModel.map?.addPolyline(
                        PolylineOptions()
                            .color(getColor(R.color.polyline_blue))
                            .width(getDimen(R.dimen.dp_5))
                            .addAll(points)
                    )
            }
        }
        if (carMapViewModel.following && points.isNotEmpty()) {
            moveCamera(points.first().latitude, points.first().longitude)
        }
    }

    /**
     * Re-applies the overlay chain only when the requested type differs from loginManager's stored
     * live map type, and returns true in that case. The stored type is not written here.
     */
    private fun setMapType(type: Int): Boolean {
        if (App.instance.loginManager.getLiveMapType() != type) {
            mapTypeOverlay = carMapViewModel.map?.let {
                it.configureChain(type, mapTypeOverlay)
            }
            // Type 0 is GoogleMap.MAP_TYPE_NONE; choosing it triggers the one-time attribution
            // toast.
            if (type == 0) {
                showOsmAttribution()
            }
            return true
        }
        return false
    }

    private fun applyMapType(type: Int) {
        setMapType(type)
    }

    /**
     * Hides the objects button at once when offline, then tracks connectivity. Going offline hides
     * it and disables the layers button. Coming online reloads settings and shows the objects
     * button only with territory access. The layers button is re-enabled only through the
     * map-settings-enabled observer.
     */
    private fun connectivityCheck() {
        if (!ActivityHelper.isConnected(requireContext())) {
            binding.btnObjects.root.visibility = View.GONE
        }
        App.instance.connectivityLiveData.observe(viewLifecycleOwner) { networkStatus ->
            if (!networkStatus.isConnected) {
                binding.btnObjects.root.visibility = View.GONE
                setLocateButtonEnabled(false)
            } else {
                settingsViewModel.reload()
                binding.btnObjects.root.visibility =
                    if (App.instance.loginManager.isAccessTerritories()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Appends one point to the current route line; without a route line nothing happens. The list
     * read from getPoints is extended and set back, because the drawn line changes only through
     * setPoints.
     */
    private fun addRoutePoint(point: LatLng) {
        carMapViewModel.stateFilter?.let { routeLine ->
            val points = routeLine.points
            points.add(point)
            routeLine.points = points
        }
    }

    /**
     * Despite the name, acts on the layers button: styles its icon as primary or disabled and
     * turns click, focus and enabled on or off together.
     */
    private fun setLocateButtonEnabled(enable: Boolean) {
        val appCompatImageView = binding.btnLayers.icon
        ViewStyles.applyStyle(
            appCompatImageView,
            if (enable) R.style.Icon_Primary else R.style.Icon_Disabled
        )
        binding.btnLayers.button.isClickable = enable
        binding.btnLayers.button.isFocusable = enable
        binding.btnLayers.button.isEnabled = enable
    }

    private fun showDistanceMeasurement() {
        DistanceMeasurementActivity.start(requireActivity())
    }

    private fun showMapSettings() {
        val mapSettingsDialogFragment = MapSettingsDialogFragment.create()
        mapSettingsDialogFragment.show(parentFragmentManager, null)
    }

    private fun showActiveRoute(getActiveRe: GetActiveRe?) {
        val path = getActiveRe?.route?.path
        if (path != null) {
            showRoutePath(path)
        }
    }

    /**
     * Switching beacons off removes any beacon area circle. Either way, cars are reloaded with the
     * current group selection when one is set.
     */
    private fun applyObjectFilter(newValue: Boolean) {
        if (!newValue) {
            carMapViewModel.markerSource?.remove()
        }
        carFilterViewModel.selectedIds.value?.let {
            carMapViewModel.loadAllCars(it)
        }
    }

    /**
     * Nothing happens before the map is ready or while the filter is null. "disabled" and "all"
     * show every vehicle in allVehicles and fit the camera; any other value is treated as a state
     * and filtered.
     */
    private fun applyStateFilter() {
        if (!carMapViewModel.mapReady) {
            return
        }
        val selectedState = carFilterViewModel.carFilter.value
        if (selectedState != null) {
            if (carFilterViewModel.carFilter.value != "disabled" && carFilterViewModel.carFilter.value != "all") {
                filterVehiclesByState(selectedState)
            } else {
                vehicleFilteringManager.updateMarkers(carMapViewModel.allVehicles)
                showCameraFallback(false)
            }
        }
    }

    /**
     * Filters the currently visible markers, not allVehicles. "all" keeps them all, and any other
     * value keeps vehicles whose state equals it. Example: value "A" with states [A, B, A] leaves
     * two markers.
     */
    private fun filterVehiclesByState(selectedState: String) {
        if (selectedState == "all") {
            carMapViewModel.visibleMarkersData.value?.let { wrapper ->
                vehicleFilteringManager.updateMarkers(wrapper.vehicles)
            }
        } else {
            carMapViewModel.visibleMarkersData.value?.let { wrapper ->
                wrapper.vehicles?.let { vehicles ->
                    vehicleFilteringManager.updateMarkers(vehicles.filter { detail ->
                        detail.state == selectedState
                    })
                }
            }
        }
        // The camera fits to the result unless the vehicle info sheet is visible, because the
        // fallback would clear the selection that the sheet shows.
        if (vehicleInfoSheet?.isVisible != true) {
            showCameraFallback(false)
        }
    }

    /**
     * Clears the selection, marks zoomedOut and fits the camera to the bounds of the filtered
     * vehicles. Only user-triggered calls log the zoom-out event.
     */
    private fun showCameraFallback(isUserInteraction: Boolean) {
        clearSelection()
        // Read in onCameraMoveStarted. The animation started by fitBounds reports reason 3, so the
        // zoom-out button hides and the flag resets.
        carMapViewModel.zoomedOut = true
        fitBounds(vehicleFilteringManager.computeBounds())
        if (isUserInteraction) {
            analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_ZOOM_OUT)
        }
    }

    /**
     * Does nothing before the map is ready, and null coordinates only reset zoomedOut. The zoom is
     * chosen now, and the animation is posted 400 ms later on the main thread. Example: current
     * zoom 10 with minZoom 13 gives 13, while current zoom 15 keeps 15.
     */
    private fun moveCamera(lat: Double?, lon: Double?, minZoom: Float = 13f) {
        if (carMapViewModel.mapReady) {
            carMapViewModel.zoomedOut = false
            if (lat != null && lon != null) {
                val fallbackZoom =
                    carMapViewModel.map?.cameraPosition?.run { zoom } ?: 0f
                val zoom = if (fallbackZoom < minZoom) minZoom else fallbackZoom
                Handler(Looper.getMainLooper()).postDelayed({
                    animateCameraTo(lat, lon, zoom)
                }, 400)
            }
        }
    }

    private fun animateCameraTo(lat: Double, lon: Double, zoom: Float) {
        carMapViewModel.map?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), zoom), 500, cameraCallback
        )
    }

    /**
     * Fits the camera to every item in the clicked cluster and consumes the click. A null cluster
     * returns false, so the default handling runs.
     */
    override fun onClusterClick(cluster: Cluster<Detail>?): Boolean {
        if (cluster != null) {
            val builder = LatLngBounds.builder()
            val collection = cluster.items
            if (collection != null) {
                for (item in collection) {
                    builder.include(item.position)
                }
            }
            fitBounds(builder.build())
            return true
        }
        return false
    }

    /**
     * Reasons are the GoogleMap constants: 1 is a gesture, 2 an API animation, 3 a developer
     * animation.
     */
    override fun onCameraMoveStarted(reason: Int) {
        when (reason) {
            // A user gesture stops following the selected vehicle and shows the zoom-out button.
            1 -> {
                carMapViewModel.following = false
                setVehicleListVisible(true)
            }

            2 -> {
                setVehicleListVisible(true)
            }

            // A developer animation shows the zoom-out button unless showCameraFallback set
            // zoomedOut. The flag is reset so it affects only one animation.
            3 -> {
                setVehicleListVisible(carMapViewModel.zoomedOut.not())
                carMapViewModel.zoomedOut = false
            }
        }
    }

    /**
     * Lets the vehicle and beacon cluster managers recluster for the new camera; territory
     * clusters are not forwarded here. The position is saved unless skipCameraSave is set, in
     * which case one save is skipped and the flag is cleared. Visible markers are then refreshed,
     * and any selected beacon's area is redrawn after a delay.
     */
    override fun onCameraIdle() {
        vehicleClusterRenderer?.onCameraIdle()
        beaconClusterRenderer?.onCameraIdle()
        if (!carMapViewModel.skipCameraSave) {
            carMapViewModel.cameraPosition = carMapViewModel.map?.cameraPosition!!
        } else {
            carMapViewModel.skipCameraSave = false
        }
        if (carMapViewModel.map != null) {
            carMapViewModel.refreshVisibleMarkers()
            carMapViewModel.selectedBeacon?.let {
                drawBeaconAreaDelayed(it)
            }
        }
    }

    /**
     * Tapping empty map drops every selection, including the route line and the beacon circle.
     */
    override fun onMapClick(point: LatLng) {
        clearSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 35 and above, the search field takes its top padding from the window insets;
        // below that, its top padding is set to 0.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewInsets.applyInsetsPadding(binding.search, top = 50f)
        } else {
            binding.search.setPadding(
                binding.search.paddingLeft,
                0,
                binding.search.paddingRight,
                binding.search.paddingBottom
            )
        }

        // Another screen can pick a vehicle by sending a Bundle under "CarMapFragment" with a
        // Serializable Detail at "vehicleDetail"; that vehicle is then selected and followed.
        FragmentResults.setFragmentResultListener(this, "CarMapFragment") { _: String, result: Bundle ->
            selectVehicle(result.getSerializable("vehicleDetail") as Detail)
        }
        connectivityCheck()
        binding.search.hint = StringResources.getString("search")

        binding.btnLayers.icon.setImageResource(R.drawable.ic_layers)
        binding.btnObjects.icon.setImageResource(R.drawable.ic_settings_objects)
        binding.btnBeacons.icon.setImageResource(R.drawable.ic_bluetooth)
        binding.btnMeasure.icon.setImageResource(R.drawable.ic_measure)
        binding.btnFilter.icon.setImageResource(R.drawable.filter_strips)
        binding.btnZoomOut.icon.setImageResource(R.drawable.shrink)

        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_OPEN_VIEW)

        binding.search.setOnClickListener {
            activity?.let { it1 ->
                SearchActivity.start(it1)
            }
            analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_SEARCH)
        }
        binding.btnLayers.button.setOnClickListener {
            showMapSettings()
        }
        binding.btnFilter.button.setOnClickListener {
            showCarFilterSheet()
            analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_CAR_FILTER)
        }
        binding.btnBeacons.button.setOnClickListener {
            analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_BLE_BEACONS_SEARCH)
            NavHostFragment.findNavController(this).navigate(R.id.beaconsSearchFragment)
        }
        binding.btnMeasure.button.setOnClickListener {
            showDistanceMeasurement()
        }
        binding.btnZoomOut.button.setOnClickListener {
            showCameraFallback(true)
        }
        binding.btnObjects.button.setOnClickListener {
            showTerritoriesSheet()
        }
        // Observers are registered last, after the views they touch are set up.
        initObservables()

    }

    /**
     * Finds the vehicle by id and moves it; unknown ids are ignored. Coordinates pass through
     * Float, which keeps about seven significant digits. For the selected vehicle, the point is
     * appended to its route line. The marker is reclustered, and the camera follows only when
     * following is on and this is the selected vehicle.
     */
    private fun updateVehiclePosition(posObject: Pos?) {
        posObject?.run {
            carMapViewModel.allVehicles.find { it.id == cid.toString() }?.let { _detail ->

                _detail.lat = lat.toFloat().toDouble()
                _detail.lng = lng.toFloat().toDouble()
                _detail.direction = direction.toString()

                if (carMapViewModel.selectedVehicle?.id == cid.toString()) {
                    addRoutePoint(LatLng(_detail.lat, _detail.lng))
                }

                vehicleClusterRenderer?.updateItem(_detail)
                vehicleClusterRenderer?.cluster()

                if (!carMapViewModel.following) {
                    return@let
                }

                if (carMapViewModel.selectedVehicle?.id == cid.toString()) {
                    moveCamera(_detail.lat, _detail.lng)
                }

            }
        }
    }

    /**
     * Records the update with VehicleStateTracker first, then acts only when the state differs.
     * The detail is changed, upserted into the filter manager and reclustered, and a
     * specific-state filter is re-run so the vehicle joins or leaves the shown set. Counters are
     * refreshed for every event, even one with an unknown id.
     */
    private fun updateVehicleState(stateObject: State?) {
        stateObject?.run {

            VehicleStateTracker.applyStateUpdate(this)
            carMapViewModel.allVehicles.find { it.id == cid.toString() }?.let { _detail ->

                if (state != _detail.state) {
                    _detail.state = state
                    carMapViewModel.allVehicles.find { it.id == cid.toString() }?.let { _carDetail ->
                        _carDetail.state = state
                    }

                    vehicleFilteringManager.upsertDetail(_detail)

                    vehicleClusterRenderer?.updateItem(_detail)
                    vehicleClusterRenderer?.cluster()

                    if (carFilterViewModel.carFilter.value != "disabled" && carFilterViewModel.carFilter.value != "all") {
                        carFilterViewModel.carFilter.value?.let {
                            filterVehiclesByState(it)
                        }
                    }
                }

            }

            carMapViewModel.updateCounters()
        }
    }

    /**
     * Behaves like a marker click when the beacon has a marker; otherwise it only opens the detail
     * sheet. Null does nothing.
     */
    private fun selectBeacon(item: BeaconDetails?) {
        item?.let {
            beaconRenderer?.getMarker(item)?.let { marker -> onBeaconMarkerClick(marker) } ?: run {
                showBeaconDetails(it)
            }
        }
    }

    /**
     * Clears the beacon, sets the vehicle and following, moves the camera, tells the view model
     * through selectCar, then opens the info sheet.
     */
    private fun selectVehicle(detail: Detail) {
        carMapViewModel.selectedBeacon = null as BeaconDetails?
        carMapViewModel.selectedVehicle = detail
        carMapViewModel.following = true
        moveCamera(detail.lat, detail.lng)
        carMapViewModel.selectCar(detail.id)
        showVehicleInfo(detail.id.toInt())
    }

    /**
     * False when detached. Because onMapReady and onResume use it, the my-location layer is
     * enabled only when fine location is granted.
     */
    private fun hasLocationPermission(): Boolean {
        return context?.let { PermissionChecker.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION", it) } == true
    }

    /**
     * True when any other vehicle in lastMarkers lies within 30 m. Example: two vehicles 25 m
     * apart give true. Matching ids are skipped, so a vehicle never counts itself.
     */
    private fun hasNearbyVehicle(vehicle: Detail): Boolean {
        lastMarkers?.vehicles?.forEach {
            if (SphericalUtil.computeDistanceBetween(vehicle.position, it.position) <= 30 && vehicle.id != it.id) {
                return true
            }
        }
        return false
    }

    /**
     * Renderers are built once per map instance, and again whenever this fragment has none yet.
     * The later listener and UI setup runs on every call. The map is stored last.
     */
    override fun onMapReady(map: GoogleMap) {
        if (clusterManager == null || carMapViewModel.map !== map) {
            clusterManager = MarkerManager(map)

            // All three ClusterManagers take their collections from the one MarkerManager. At the
            // map level, every marker click goes to the MarkerManager, which passes it to the
            // collection that owns the marker.
            val vehicleClusters = ClusterManager<Detail>(requireContext(), map, clusterManager!!)
            vehicleFilteringManager.setClusterManager(vehicleClusters)
            vehicleClusterRenderer = vehicleClusters
            val vehicleMarkerRenderer = VehicleRenderer(
                requireContext(),
                map,
                vehicleClusterRenderer!!,
                App.instance.loginManager
            )
            vehicleRenderer = vehicleMarkerRenderer
            vehicleClusterRenderer?.setRenderer(vehicleMarkerRenderer)

            val beaconClusters = ClusterManager<BeaconDetails>(requireContext(), map, clusterManager!!)
            beaconFilteringManager.attach(beaconClusters)
            beaconClusterRenderer = beaconClusters
            val beaconMarkerRenderer = BeaconRenderer(
                requireContext(),
                map,
                beaconClusterRenderer!!,
                App.instance.loginManager
            )
            beaconRenderer = beaconMarkerRenderer
            beaconClusterRenderer?.setRenderer(beaconMarkerRenderer)

            val territoryClusters = ClusterManager<TerritoryClusterItem>(requireContext(), map, clusterManager!!)
            territoriesFilteringManager.attach(territoryClusters)
            territoryClusterRenderer = territoryClusters
            val territoryMarkerRenderer = TerritoriesMarkerRenderer(
                requireContext(),
                map,
                territoryClusterRenderer!!,
                App.instance.loginManager
            )
            territoriesRenderer = territoryMarkerRenderer
            territoryClusterRenderer?.setRenderer(territoryMarkerRenderer)
        }

        // mapReady is set here, but the map itself is stored only at the end, so the identity
        // check above compares against the previous map.
        carMapViewModel.mapReady = true
        map.uiSettings.run {
            setCompassEnabled(true)
            setMapToolbarEnabled(false)
            setMyLocationButtonEnabled(false)
        }
        map.setMapType(App.instance.loginManager.getLiveMapType())
        map.setBuildingsEnabled(true)
        map.setTrafficEnabled(App.instance.loginManager.isLiveMapTraffic())
        map.setPadding(
            0,
            getPixelDimen(R.dimen.compass_padding),
            0,
            0
        )
        // Enabling the location layer without the permission throws a SecurityException, so it is
        // tied to hasLocationPermission.
        map.setMyLocationEnabled(hasLocationPermission())

        map.setOnCameraMoveStartedListener(this)
        map.setOnMapClickListener(this)
        map.setOnCameraIdleListener(this)

        vehicleClusterRenderer?.setOnClusterClickListener(this)
        vehicleClusterRenderer?.markerCollection?.run {
            setOnMarkerClickListener { onVehicleMarkerClick(it) }
        }

        beaconClusterRenderer?.markerCollection?.run {
            setOnMarkerClickListener { onBeaconMarkerClick(it) }
        }

        territoryClusterRenderer?.markerCollection?.run {
            setOnMarkerClickListener { onTerritoryMarkerClick(it) }
        }

        // configureChain runs on every call with the stored type, passing back the previous
        // overlay.
        mapTypeOverlay = map.configureChain(App.instance.loginManager.getLiveMapType(), mapTypeOverlay)

        // The MarkerManager is the map's marker click listener; the per-collection listeners set
        // above receive the clicks.
        map.setOnMarkerClickListener(clusterManager)
        // Once the map loads, the filter and beacons are applied first. Then a selected vehicle
        // still in the list is reselected, or one that has vanished is cleared and the camera
        // fitted to all. Failing that, a selected beacon is re-clicked, or else the saved camera
        // is restored.
        map.setOnMapLoadedCallback {
            applyStateFilter()
            beaconFilteringManager.submitItems(carMapViewModel.beacons)
            if (carMapViewModel.selectedVehicle != null) {
                carMapViewModel.selectedVehicle?.let { detail ->
                    if (carMapViewModel.allVehicles.contains(carMapViewModel.selectedVehicle)) {
                        selectVehicle(detail)
                    } else {
                        clearSelection()
                        showCameraFallback(false)
                    }
                }
            } else if (carMapViewModel.selectedBeacon != null) {
                beaconRenderer?.getMarker(carMapViewModel.selectedBeacon)?.let { marker ->
                    onBeaconMarkerClick(marker)
                }
            } else {
                restoreCameraPosition()
            }
            // refreshVehicles repeats the filter and beacon submit after the selection work, and
            // then territoryViewModel.init runs.
            refreshVehicles()
            territoryViewModel.init()
        }

        carMapViewModel.map = map

    }

    /**
     * On each resume, reloads cars with the selected groups or an empty set and refreshes the
     * location layer. It also requests the map again, so onMapReady runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        carMapViewModel.loadAllCars(carFilterViewModel.selectedIds.value ?: emptySet())
        carMapViewModel.map?.setMyLocationEnabled(hasLocationPermission())
        initMapFragment()
    }

    /**
     * Clears the selection kept in the view model and removes its route line and circle.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearSelection()
    }

    override fun inflateBinding(): FragmentCarMapBinding {
        return FragmentCarMapBinding.inflate(this.layoutInflater)
    }

    /**
     * Fed by both visibleMarkersData and allMarkersData. An empty vehicle list hides the zoom-out
     * button. A wrapper with a throwable is stored but does not change the markers.
     */
    private fun showMarkers(data: MapMarkersWrapper) {
        AppLog.log("Car count ${data.vehicles.size}; Beacons count ${data.beacons.size}")
        if (data.vehicles.isEmpty()) {
            binding.btnZoomOut.root.visibility = View.GONE
        }
        lastMarkers = data
        if (data.throwable == null) {
            updateMarkers(data)
        }
    }

    private fun updateMarkers(data: MapMarkersWrapper) {
        val vehicles = data.vehicles
        // True when the vehicle list changed in size or in the order of its ids. Example: old ids
        // [1,2,3] with new [1,2,3] give false, while new [1,3,2] or [1,2] give true.
        val shouldSwitch =
            carMapViewModel.allVehicles.size != vehicles.size || !carMapViewModel.allVehicles.zip(vehicles).all {
                it.first.id == it.second.id
            }
        carMapViewModel.allVehicles = vehicles
        carMapViewModel.beacons = data.beacons
        beaconFilteringManager.submitItems(carMapViewModel.beacons)

        // The selection moves to the matching object in the new list, which takes the previous
        // coordinates. A vanished vehicle clears the selection. A changed list fits the camera to
        // all vehicles; otherwise the view model reselects the vehicle.
        val previousSelection = carMapViewModel.selectedVehicle
        if (previousSelection != null) {
            val selectedVehicle = carMapViewModel.allVehicles.firstOrNull { _v ->
                _v.id == previousSelection.id
            }?.apply {
                lat = previousSelection.lat
                lng = previousSelection.lng
            }
            carMapViewModel.selectedVehicle = selectedVehicle

            if (selectedVehicle == null) {
                clearSelection()
            } else if (shouldSwitch) {
                showCameraFallback(false)
            } else {
                carMapViewModel.selectCar(selectedVehicle.id)
            }
        } else if (shouldSwitch) {
            showCameraFallback(false)
        }

        // When mapLoaded is set, this update also re-runs the selection or camera step and clears
        // fetchInProgress. The flag is reset to false below, so later updates skip this step.
        if (carMapViewModel.mapLoaded) {
            carMapViewModel.fetchInProgress = false
            if (carMapViewModel.selectedVehicle != null) {
                carMapViewModel.selectedVehicle?.let {
                    selectVehicle(it)
                }
            } else if (carMapViewModel.selectedBeacon != null) {
                beaconRenderer?.getMarker(carMapViewModel.selectedBeacon)?.let { marker ->
                    onBeaconMarkerClick(marker)
                }
            } else {
                restoreCameraPosition()
            }
        }
        carMapViewModel.updateCounters()
        carMapViewModel.mapLoaded = false
        applyStateFilter()
    }

    /**
     * Redraws the area 500 ms later on the main thread.
     */
    private fun drawBeaconAreaDelayed(beacon: BeaconDetails) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (context != null) drawBeaconArea(beacon) // a fragment gone by then (another tab) draws nothing
        }, 500)
    }

    /**
     * Replaces any earlier circle; the radius is the distance from the centre to the first bounds
     * point. Example: a bounds point 0.001° of latitude north of the centre gives about 111 m. A
     * beacon without a location only loses its old circle.
     */
    private fun drawBeaconArea(beacon: BeaconDetails) {
        carMapViewModel.markerSource?.remove()
        beacon.beacon.location?.let {
            val center = LatLng(
                it.center.lat.toFloat().toDouble(),
                it.center.lng.toFloat().toDouble()
            )
            val distance: Double = SphericalUtil.computeDistanceBetween(
                center,
                LatLng(it.bounds[0].lat.toFloat().toDouble(), it.bounds[0].lng.toFloat().toDouble())
            )
            carMapViewModel.markerSource =
                carMapViewModel.map?.addCircle(
                    CircleOptions()
                        .center(center)
                        .radius(distance)
                        .strokeWidth(1f)
                        .fillColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.beacon_area_background
                            )
                        )
                        .strokeColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.beacon_area_stroke
                            )
                        )
                )
        }
    }

    /**
     * The analytics event is sent on every click, even when the marker maps to no beacon. For a
     * beacon, the vehicle is cleared, the camera zooms to at least 16, the area is drawn after a
     * delay and the sheet opens. Returns true to consume the click.
     */
    private fun onBeaconMarkerClick(marker: Marker): Boolean {
        analyticsSender.sendEvent(AnalyticsEvent.LIVEMAP_BLE_BEACONS_INFO_VIEW)
        beaconRenderer?.getClusterItem(marker)?.let {
            carMapViewModel.selectedVehicle = null as Detail?
            carMapViewModel.selectedBeacon = it
            moveCamera(marker.position.latitude, marker.position.longitude, 16f)
            drawBeaconAreaDelayed(it)
            showBeaconDetails(it)
        }
        return true
    }

    /**
     * Navigates through the object details dialog action, passing the territory as its argument.
     */
    private fun openObjectDetails(detailsObject: ObjectDetails) {
        NavHostFragment.findNavController(this).navigate(HomeFragmentDirections.actionToObjectDetailsBottomDialogFragment(detailsObject))
    }

    // Hides the zoom-out button when there are no vehicles at all
    private fun setVehicleListVisible(show: Boolean) {
        binding.btnZoomOut.root.visibility =
            if (carMapViewModel.visibleMarkersData.value?.vehicles?.isEmpty() == true) View.GONE
            else if (show) View.VISIBLE
            else View.GONE
    }

    /**
     * Stores the traffic choice in loginManager before applying it, so onMapReady applies it again
     * to a new map.
     */
    private fun setTrafficEnabled(show: Boolean) {
        App.instance.loginManager.setLiveMapTraffic(show)
        carMapViewModel.map?.setTrafficEnabled(show)
    }
}

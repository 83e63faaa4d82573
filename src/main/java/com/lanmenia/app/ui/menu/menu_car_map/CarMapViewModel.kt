/*
 * Holds the vehicle map screen's state and loads vehicles and beacons for it. loadAllCars fetches
 * through carsUseCase and converts the raw response with toMapMarkers. It publishes an unfiltered
 * load to allMarkers and VehicleStateTracker, and publishes every non-empty result to
 * visibleMarkers. updateCounters derives the per-state counts from allMarkersData, or falls back
 * to VehicleStateTracker before any unfiltered load has finished. map must be assigned before
 * refreshVisibleMarkers or isZoomBelowLimit can give map-based results.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Polyline
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.bletags.struct.GetLiveListRe
import com.lanmenia.backend_api.generated.carsfilter.struct.GetArrayRe
import kotlinx.coroutines.launch
import unnamed.ApiRequestFetcher
import unnamed.VehicleStateTracker

class CarMapViewModel : ViewModel() {
    var cameraPosition: CameraPosition? = null
    var mapLoaded = false
    var selectedVehicle: Detail? = null
    var selectedBeacon: BeaconDetails? = null
    var map: GoogleMap? = null
    var mapReady = false
    var markerSource: Circle? = null
    var following = false
    var stateFilter: Polyline? = null
    var fetchInProgress = false
    var allVehicles: List<Detail> = ArrayList()
    var visibleVehicles: List<Detail> = ArrayList()
    var showVehicles = true
    var showBeacons = true
    /**
     * Read once when the view model is created, so later changes to the login setting are not
     * picked up here.
     */
    val clusteringEnabled = App.instance.loginManager.isDrawTerritories()
    var searchQuery = ""
    var beacons: List<BeaconDetails> = ArrayList()
    var zoomedOut = false
    var skipCameraSave = false

    val carsUseCase = ApiRequestFetcher()

    /**
     * True when the current zoom is at most one level below the map's maximum: max 21 and zoom
     * 20.5 give 20 <= 20.5, true. With no map the fallbacks give 19 <= 0, false.
     */
    val isZoomBelowLimit: Boolean
        get() = (map?.maxZoomLevel ?: 20f) - 1f <= (map?.cameraPosition?.zoom ?: 0f)

    val emptyState = MutableLiveData<Boolean>()

    private val allMarkers = MutableLiveData<MapMarkersWrapper>()
    val allMarkersData: LiveData<MapMarkersWrapper> get() = allMarkers

    private val visibleMarkers = MutableLiveData<MapMarkersWrapper>()
    val visibleMarkersData: LiveData<MapMarkersWrapper> get() = visibleMarkers

    private val totalCount = MutableLiveData<Int>()
    val totalCountData: LiveData<Int> get() = totalCount

    private val drivingCount = MutableLiveData<Int>()
    val drivingCountData: LiveData<Int> get() = drivingCount

    private val standingCount = MutableLiveData<Int>()
    val standingCountData: LiveData<Int> get() = standingCount

    private val ignitionCount = MutableLiveData<Int>()
    val ignitionCountData: LiveData<Int> get() = ignitionCount

    private val noDataCount = MutableLiveData<Int>()
    val noDataCountData: LiveData<Int> get() = noDataCount

    // Index 0 holds the vehicles response, index 1 the beacons response.
    private fun toMapMarkers(data: List<Any?>): MapMarkersWrapper {
        // A missing element, or one of another type, gives null here, so the result is an empty
        // vehicle list instead of an exception.
        val arrayRe = (data.getOrNull(0) as? GetArrayRe)?.items
        val dtoSubset = arrayRe?.map { it ->
            val detail = Detail()
            detail.id = it.id.toString()
            detail.icon = it.icon
            detail.carShortcut = it.iconText
            detail.label = it.label
            detail.nr = it.number
            detail.state = it.state
            // Missing coordinates become 0.0 rather than failing the whole conversion.
            detail.lat = it.position.coords?.lat?.toDouble() ?: 0.0
            detail.lng = it.position.coords?.lng?.toDouble() ?: 0.0
            detail.direction = it.position.direction.toString()
            detail
        }?.toMutableList() ?: mutableListOf()

        // Beacons are built from the values of the tags map, and its keys are dropped.
        val liveListRe = (data.getOrNull(1) as? GetLiveListRe)?.tags?.values
        val beacons = liveListRe?.map { BeaconDetails(it) }?.toMutableList() ?: mutableListOf()

        return MapMarkersWrapper(dtoSubset, beacons, null)
    }

    // Keeps in visibleVehicles the vehicles inside the map's visible region.
    fun refreshVisibleMarkers() {
        // Without a map or projection the method returns early, and visibleVehicles keeps its
        // previous contents.
        val bounds = map?.projection?.visibleRegion?.latLngBounds ?: return
        visibleVehicles = allVehicles.filter { bounds.contains(it.position) }
    }

    fun selectCar(id: String) {
        // The id must be numeric, because toInt throws NumberFormatException otherwise.
        App.instance.socketManager.requestItem(id.toInt())
    }

    fun updateCounters() {
        // Only loadAllCars with an empty group set writes allMarkers, so group-filtered loads
        // never change these counters.
        val wrapper = allMarkersData.value
        if (wrapper != null) {
            // Vehicles without a known position are not counted.
            val vehicles = wrapper.vehicles?.filter { it.position.latitude != 0.0 || it.position.longitude != 0.0 }
            totalCount.value = vehicles?.size ?: 0
            // States are matched exactly, so any other state counts only in the total. For
            // example, driving, standing and parked give total 3, driving 1, standing 1, ignition
            // 0 and nodata 0.
            drivingCount.value = vehicles?.count { it.state == "driving" } ?: 0
            standingCount.value = vehicles?.count { it.state == "standing" } ?: 0
            ignitionCount.value = vehicles?.count { it.state == "ignition" } ?: 0
            noDataCount.value = vehicles?.count { it.state == "nodata" } ?: 0
        } else {
            // No markers loaded yet: fall back to the last stored counters.
            totalCount.value = VehicleStateTracker.totalCount
            drivingCount.value = VehicleStateTracker.drivingCount
            standingCount.value = VehicleStateTracker.standingCount
            ignitionCount.value = VehicleStateTracker.ignitionCount
            noDataCount.value = VehicleStateTracker.noDataCount
        }
    }

    fun loadAllCars(groups: Set<Int>) {
        // Returning early when offline or while a fetch runs keeps requests from overlapping, and
        // neither case touches emptyState.
        if (!ActivityHelper.isConnected(App.instance.applicationContext) || fetchInProgress) return
        fetchInProgress = true
        // Captured before the request so it can be compared with the setting after the request
        // completes.
        val withBeacons = App.instance.loginManager.isShowBeacons()
        viewModelScope.launch {
            when (val res = carsUseCase.fetchSelection(groups, withBeacons)) {
                is ApiResult.Success -> {
                    // A non-empty result is converted. An empty list or any non-success result
                    // sets emptyState to true, and nothing in this class resets it to false.
                    val data = res.data as MutableList<Any?>
                    if (data.isNotEmpty()) {
                        val markers = toMapMarkers(data)
                        // An empty group set means an unfiltered load, so only then is the result
                        // stored as the full set and handed to VehicleStateTracker.
                        if (groups.isEmpty()) {
                            allMarkers.value = markers
                            VehicleStateTracker.setVehicles(markers)
                        }
                        visibleMarkers.value = markers
                    } else {
                        emptyState.value = true
                    }
                }
                else -> emptyState.value = true
            }
            // Cleared before the possible recursive call below, because otherwise that call's own
            // guard would return at once.
            fetchInProgress = false
            // The beacon layer switched while it ran (its reload was skipped): fetched again.
            if (withBeacons != App.instance.loginManager.isShowBeacons()) loadAllCars(groups)
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts ViewModel itself as the requested class, and any
            // unrelated class throws.
            if (modelClass.isAssignableFrom(CarMapViewModel::class.java)) {
                return CarMapViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

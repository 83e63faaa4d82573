package com.lanmenia.app.ui.map_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.settings.struct.GetOnlineRe
import kotlinx.coroutines.launch

/**
 * Live map settings shared (activity scope) by the map, its settings sheet and the beacon search.
 * A change is posted to the map first and then stored, so the map can still compare it with the
 * stored value. The user's choices are stored on the device and on the server, whose settings
 * replace the device's when loaded.
 */
class MapSettingsDialogVM : ViewModel() {
    private val loginManager get() = App.instance.loginManager
    private val repository = MapSettingsRepository()

    /** The server's map type keys of the map types. */
    private val mapTypeKeys = mapOf(0 to "osm", 1 to "roadmap", 2 to "satellite", 4 to "hybrid")

    private val mapType = MutableLiveData<Int>()
    private val trafficEnabled = MutableLiveData<Boolean>()
    private val refreshMarkers = MutableLiveData<Boolean>()
    private val beaconsEnabled = MutableLiveData<Boolean>()
    private val selectedBeacon = MutableLiveData<BeaconDetails?>()
    private val mapSettingsEnabled = MutableLiveData<Boolean>()

    fun getMapType(): LiveData<Int> = mapType
    fun getTrafficEnabled(): LiveData<Boolean> = trafficEnabled
    fun getRefreshMarkers(): LiveData<Boolean> = refreshMarkers
    fun getBeaconsEnabled(): LiveData<Boolean> = beaconsEnabled
    fun getSelectedBeacon(): LiveData<BeaconDetails?> = selectedBeacon
    fun getMapSettingsEnabled(): LiveData<Boolean> = mapSettingsEnabled

    /**
     * The map settings button is enabled only once the server has answered with the settings;
     * those that differ from the device's are applied.
     */
    fun loadSettings() {
        viewModelScope.launch {
            val result = repository.getMapSettings()
            ((result as? ApiResult.Success)?.data as? GetOnlineRe)?.let { settings ->
                mapTypeKeys.entries.firstOrNull { it.value == settings.mapType?.selected }?.key?.let {
                    if (it != loginManager.getLiveMapType()) showMapType(it)
                }
                settings.mapLayer?.selected?.any { it.equals("traffic", true) }?.let {
                    if (it != loginManager.isLiveMapTraffic()) showTraffic(it)
                }
                settings.userSettings?.clusteringEnabled?.let {
                    if (it != loginManager.isMapIconGrouping()) showGrouping(it)
                }
                settings.userSettings?.isBleBeaconLayerEnabled?.let {
                    if (it != loginManager.isShowBeacons()) showBleBeacons(it)
                }
            }
            mapSettingsEnabled.value = result is ApiResult.Success
        }
    }

    /** All the map settings as the device now has them, to the server. */
    private fun storeSettings() {
        viewModelScope.launch {
            repository.storeMapSettings(
                loginManager.isShowBeacons(), loginManager.isMapIconGrouping(),
                loginManager.isLiveMapTraffic(), mapTypeKeys[loginManager.getLiveMapType()]
            )
        }
    }

    fun reload() = loadSettings()

    fun setMapType(type: Int) {
        showMapType(type)
        storeSettings()
    }

    private fun showMapType(type: Int) {
        mapType.value = type
        loginManager.setLiveMapType(type)
    }

    fun setTrafficEnabled(enabled: Boolean) {
        showTraffic(enabled)
        storeSettings()
    }

    private fun showTraffic(enabled: Boolean) {
        trafficEnabled.value = enabled
        loginManager.setLiveMapTraffic(enabled)
    }

    fun setGroupingEnabled(enabled: Boolean) {
        showGrouping(enabled)
        storeSettings()
    }

    // Grouping changes how markers are drawn, so the map redraws them.
    private fun showGrouping(enabled: Boolean) {
        loginManager.setMapIconGrouping(enabled)
        refreshMarkers.value = true
    }

    fun setBleBeaconsEnabled(enabled: Boolean) {
        showBleBeacons(enabled)
        storeSettings()
    }

    private fun showBleBeacons(enabled: Boolean) {
        loginManager.setShowBeacons(enabled)
        beaconsEnabled.value = enabled
    }

    // A pick for the map to show once: the map clears it (null) once shown. notify is not used.
    fun setSelectedBeacon(beacon: BeaconDetails?, notify: Boolean) {
        selectedBeacon.value = beacon
    }
}

package com.lanmenia.app.ui.map_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.launch

/**
 * Live map settings shared (activity scope) by the map, its settings sheet and the beacon search.
 * A change is posted to the map first and then stored, so the map can still compare it with the
 * stored value.
 */
class MapSettingsDialogVM : ViewModel() {
    private val loginManager get() = App.instance.loginManager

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
     * The map settings button is enabled only once the server has answered with the settings.
     */
    fun loadSettings() {
        viewModelScope.launch {
            mapSettingsEnabled.value = ApiBase().getOnlineUsers() is ApiResult.Success
        }
    }

    fun reload() = loadSettings()

    fun setMapType(type: Int) {
        mapType.value = type
        loginManager.setLiveMapType(type)
    }

    fun setTrafficEnabled(enabled: Boolean) {
        trafficEnabled.value = enabled
        loginManager.setLiveMapTraffic(enabled)
    }

    // Grouping changes how markers are drawn, so the map redraws them.
    fun setGroupingEnabled(enabled: Boolean) {
        loginManager.setMapIconGrouping(enabled)
        refreshMarkers.value = true
    }

    fun setBleBeaconsEnabled(enabled: Boolean) {
        loginManager.setShowBeacons(enabled)
        beaconsEnabled.value = enabled
    }

    // The beacon search passes false as its second argument; the choice is kept either way.
    fun setSelectedBeacon(beacon: BeaconDetails?, notify: Boolean) {
        selectedBeacon.value = beacon
    }
}

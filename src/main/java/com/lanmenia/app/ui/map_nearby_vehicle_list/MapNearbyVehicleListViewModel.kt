/*
 * Picks the vehicles within 30 metres, measured along the sphere, of a chosen car and publishes
 * them as state. The chosen car always passes its own distance check.
 */
package com.lanmenia.app.ui.map_nearby_vehicle_list

import com.lanmenia.app.base.BaseViewModel
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import javax.inject.Inject
import com.google.maps.android.SphericalUtil

class MapNearbyVehicleListViewModel @Inject constructor() :
    BaseViewModel<MapNearbyVehicleListViewModel.State>(State()) {

    var selectedCarId = -1

    data class State(
        val isLoading: Boolean = true,
        val carList: List<Detail> = emptyList()
    ) : BaseViewModel.UiState()


    /**
     * selectedCarId is set even when nothing else runs. If data is null or no vehicle matches
     * carId, the method returns early, leaving isLoading true and the previous list in place.
     */
    fun loadNearbyVehicles(carId: Int, data: MapMarkersWrapper?) {
        selectedCarId = carId
        val selectedVehicle =
            data?.vehicles?.find { it.id.toInt() == carId } ?: return
        // keep only vehicles close to the selected one
        val nearbyVehicleList = data.vehicles.filter {
            SphericalUtil.computeDistanceBetween(
                selectedVehicle.position,
                it.position
            ) <= 30.0
        }
        setState(
            currentState.copy(
                isLoading = false,
                carList = nearbyVehicleList
            )
        )
    }
}

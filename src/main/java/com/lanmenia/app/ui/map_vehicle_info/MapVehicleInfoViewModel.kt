/*
 * Loads the car window info for one id and exposes it as State through BaseViewModel. setBeaconId
 * stores the id and starts the first fetch, and fetchData can be called again later for the same
 * id. Each result ends loading, and only a success replaces details.
 */
package com.lanmenia.app.ui.map_vehicle_info

import com.lanmenia.app.base.BaseViewModel
import unnamed.CarWindowInfoUseCase
import unnamed.VehicleAdditionalInfo

class MapVehicleInfoViewModel(private val getCarWindowInfo: CarWindowInfoUseCase) :
    BaseViewModel<MapVehicleInfoViewModel.State>(MapVehicleInfoViewModel.State()) {

    /**
     * Stays -1 until setBeaconId runs, so calling fetchData before that requests id -1.
     */
    var carId: Int = -1

    fun setBeaconId(beaconId: Int) {
        carId = beaconId
        fetchData()
    }

    fun fetchData() {
        launchJob {
            // On success, the first branch casts the result to VehicleAdditionalInfo. On failure,
            // the second branch receives the error text.
            getCarWindowInfo(CarWindowInfoUseCase.Params(carId), 3000L, true, onResult = { either ->
                either.fold({ onCarDetailSuccess(it as VehicleAdditionalInfo) }, ::onError)
            })
        }
    }

    /**
     * An error keeps the previous details on screen and only clears the loading flag. The error
     * text is not shown.
     */
    private fun onError(error: String) {
        setState(
            currentState.copy(
                isLoading = false
            )
        )
    }

    private fun onCarDetailSuccess(vehicleDetails: VehicleAdditionalInfo) {
        setState(
            currentState.copy(
                isLoading = false,
                details = vehicleDetails
            )
        )
    }

    data class State(
        val isLoading: Boolean = true,
        val details: VehicleAdditionalInfo? = null
    ) : BaseViewModel.UiState()

    companion object
}

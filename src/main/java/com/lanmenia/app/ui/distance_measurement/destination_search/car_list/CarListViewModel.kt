/*
 * Exposes car details loaded by CarBasicDataUseCase as a SharedFlow for the car list screen.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search.car_list

import androidx.lifecycle.viewModelScope
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class CarListViewModel(
    private val getCarBasicData: CarBasicDataUseCase
) : BaseViewModel() {

    /**
     * With no replay, a detail emitted while nothing is collecting is lost, so observers must
     * collect before getBasicCarData is called.
     */
    private val mutableDetail = MutableSharedFlow<Detail?>()
    val detail = mutableDetail as SharedFlow<Detail?>

    fun getBasicCarData(id: Int) {
        getCarBasicData(CarBasicDataUseCase.Params(id)) {
            // First handler runs on success, second on error (errors are ignored)
            it.fold({ detail ->
                viewModelScope.launch {
                    // The cast relies on transformResult wrapping a Detail in every Success.
                    mutableDetail.emit(detail as Detail)
                }
            }, {})
        }
    }


}

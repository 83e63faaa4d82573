package com.lanmenia.app.ui.map_beacon

import androidx.lifecycle.LiveData
import com.lanmenia.backend_api.generated.bletags.struct.Tag
import unnamed.MutableLiveValue
import unnamed.ScopedViewModel
import unnamed.launch

/**
 * Loads one tag by id and publishes it through detail; failures leave detail unchanged.
 */
class MapBeaconDetailsViewModel(
    private val getBeaconDetail: GetBeaconDetailUseCase
) : ScopedViewModel() {
    private val detailMutable = MutableLiveValue<Tag>()
    val detail: LiveData<Tag> = detailMutable

    fun fetchBeaconDetails(id: Int) {
        launch {
            getBeaconDetail(GetBeaconDetailUseCase.Params(id)) {
                // Success updates the LiveData; an error message is dropped, so the sheet keeps
                // its rows hidden.
                it.handle(::handleDetails, ::handleError)
            }
        }
    }

    private fun handleDetails(result: Tag) {
        detailMutable.update(result)
    }

    private fun handleError(error: String) {
        // errors are ignored
    }
}

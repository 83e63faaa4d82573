/*
 * Loads one tag through GetBeaconDetailUseCase and exposes it as LiveData for the detail sheet.
 * The request runs in viewModelScope, so it is cancelled when the view model is cleared. Failures
 * are dropped, so detail keeps whatever it last held.
 */
package com.lanmenia.app.ui.map_beacon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.backend_api.generated.bletags.struct.Tag
import kotlinx.coroutines.launch

class MapBeaconDetailsViewModel(
    private val getBeaconDetail: GetBeaconDetailUseCase
) : ViewModel() {
    private val detailMutable = MutableLiveData<Tag>()
    val detail: LiveData<Tag> = detailMutable

    fun fetchBeaconDetails(id: Int) {
        viewModelScope.launch {
            getBeaconDetail(GetBeaconDetailUseCase.Params(id)) {
                // The cast to Tag relies on the use case's success result carrying a Tag.
                it.fold({ tag -> handleDetails(tag as Tag) }, ::handleError)
            }
        }
    }

    private fun handleDetails(result: Tag) {
        // Setting value directly requires the main thread, which viewModelScope's default
        // dispatcher provides.
        detailMutable.value = result
    }

    private fun handleError(error: String) {
        // errors are ignored
    }
}

/*
 * Holds the state of the beacon search screen and loads its list through GetBeaconsUseCase. init
 * or onSearchQuery starts a fetch, and the result, or an empty list on failure, goes through
 * onSearchSuccess. That method sets the noResults and emptySearch flags and publishes the list
 * sorted by lastScannedTime.gmt. toggleSortOrder flips that order on the list already shown, and
 * onBeaconClick turns a tapped item into a BeaconDetails selection. The view reads all state
 * through read-only LiveData.
 */
package com.lanmenia.app.ui.beacons_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmenia.app.app.App
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.BeaconDetails
import com.lanmenia.app.utils.ActivityHelper
import com.lanmenia.backend_api.generated.bletags.struct.TagLiveLocation
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class BeaconsSearchViewModel(
    private val getBeacons: GetBeaconsUseCase
) : BaseViewModel(), BeaconAdapter.ClickListener  {
    private val mutableBeacons = MutableLiveData<List<TagLiveLocation>>()
    val beacons: LiveData<List<TagLiveLocation>> = mutableBeacons

    private val mutableSelectedBeacon = MutableLiveData<BeaconDetails?>()
    val selectedBeacon: LiveData<BeaconDetails?> = mutableSelectedBeacon

    private val mutableNoResults = MutableLiveData<Boolean>()
    val noResults: LiveData<Boolean> = mutableNoResults

    private val mutableEmptySearch = MutableLiveData<Boolean>()
    val emptySearch: LiveData<Boolean> = mutableEmptySearch

    /**
     * false sorts by lastScannedTime.gmt descending and true sorts ascending; it starts as false.
     */
    private val mutableSortToggle = MutableLiveData<Boolean>(false)
    val sortToggle: LiveData<Boolean> = mutableSortToggle

    /**
     * Last query passed to onSearchQuery; onSearchSuccess reads it when the result arrives to tell
     * the two empty states apart.
     */
    private var searchQuery: String? = null

    fun onSearchQuery(query: String?) {
        searchQuery = query

        launch {
            getBeacons(GetBeaconsUseCase.Params(query)) {
                // The success data is cast to a list of TagLiveLocation, which GetBeaconsUseCase
                // builds from the response's tags; an error goes to onSearchError.
                it.fold({ beacons -> onSearchSuccess(beacons as List<TagLiveLocation>) }, ::onSearchError)
            }
        }
    }

    private fun onSearchSuccess(beaconList: List<TagLiveLocation>) {
        // For example, an empty result with query null sets noResults, and an empty result for
        // query "ab" sets emptySearch; any non-empty result clears both flags.
        mutableNoResults.value = beaconList.isEmpty() && searchQuery == null
        mutableEmptySearch.value = beaconList.isEmpty() && searchQuery != null
        mutableBeacons.value = beaconList
        // compareValues ranks null below any value, so in ascending order beacons with no scan
        // time come first.
        if (sortToggle.value == true) {
            mutableBeacons.value = beaconList
                .sortedWith { o1, o2  ->
                    compareValues(
                        o1?.lastScannedTime?.gmt,
                        o2?.lastScannedTime?.gmt
                    )
                }
                .toMutableList()
        } else {
            // The default order is descending, so beacons with no scan time come last.
            mutableBeacons.value = beaconList
                .sortedWith { o1, o2  ->
                    compareValues(
                        o2?.lastScannedTime?.gmt,
                        o1?.lastScannedTime?.gmt
                    )
                }
                .toMutableList()
        }
    }

    private fun onSearchError(errorMessage: String) {
        // A failed fetch shows no beacons, as offline does, not the list of an earlier fetch.
        onSearchSuccess(emptyList())
    }

    /**
     * Re-sorts the list already published without a new fetch and flips the flag; if no list has
     * been published yet, it publishes an empty one.
     */
    fun toggleSortOrder() {
        if (sortToggle.value == false) {
            mutableBeacons.value = (mutableBeacons.value?.sortedWith { o1, o2  ->
                compareValues(
                    o1?.lastScannedTime?.gmt,
                    o2?.lastScannedTime?.gmt
                )
            }?.toMutableList() ?: mutableListOf())
            mutableSortToggle.value = true
        } else {
            mutableBeacons.value = (mutableBeacons.value?.sortedWith { o1, o2  ->
                compareValues(
                    o2?.lastScannedTime?.gmt,
                    o1?.lastScannedTime?.gmt
                )
            }?.toMutableList() ?: mutableListOf())
            mutableSortToggle.value = false
        }
    }

    fun markNoResults() {
        mutableNoResults.value = true
    }

    override fun onBeaconClick(beacon: TagLiveLocation) {
        mutableSelectedBeacon.value = BeaconDetails(beacon)
        // Reset so the selection is delivered only once
        mutableSelectedBeacon.value = null
    }

    /**
     * Resets to the default order and fetches with a null query, but only when the device is
     * connected; offline it sets nothing.
     */
    fun init() {
        if (ActivityHelper.isConnected(App.instance.applicationContext)) {
            mutableSortToggle.value = false
            onSearchQuery(null)
        }
    }
}

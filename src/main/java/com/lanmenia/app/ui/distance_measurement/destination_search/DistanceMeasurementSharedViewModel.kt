/*
 * Holds the state that the distance measurement screens share. A caller first says which end it is
 * picking, and a later place or vehicle selection is stored in that end's flow. The typed phrase
 * flows to the search pages.
 */
package com.lanmenia.app.ui.distance_measurement.destination_search

import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.Place
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter

/**
 * Shared by the screens of the distance measurement: which end is being picked ("origin" or
 * "destination"), the phrase typed in the destination search, and the chosen start and finish.
 */
class DistanceMeasurementSharedViewModel : ViewModel() {

    /**
     * tabForPosition indexes these by declaration order, so reordering them changes which page is
     * which, and a position outside 0..1 throws.
     */
    enum class Tab { PLACES, VEHICLES }

    /**
     * Stays ORIGIN until pickFinish is called. select reads it only when an item is chosen, so
     * pickStart or pickFinish must come before the choice.
     */
    var selectionType: String = ORIGIN
        private set

    var selectedTab: Tab = Tab.PLACES
        private set

    private val origin = MutableStateFlow<DestinationItem?>(null)
    private val destination = MutableStateFlow<DestinationItem?>(null)
    /**
     * StateFlow skips equal values, so setting the same phrase again starts no new lookup in
     * suggestions, and a blank phrase is filtered out there.
     */
    private val phrase = MutableStateFlow("")

    /** The phrase typed in the destination search. */
    val searchPhrase: StateFlow<String> = phrase

    /** Phrases to look addresses up for; a blank phrase asks for none. */
    val suggestions: Flow<String> = phrase.filter { it.isNotBlank() }

    fun pickStart() {
        selectionType = ORIGIN
    }

    fun pickFinish() {
        selectionType = DESTINATION
    }

    fun originFlow(): Flow<DestinationItem?> = origin

    fun destinationFlow(): Flow<DestinationItem?> = destination

    fun selectTab(tab: Tab) {
        selectedTab = tab
    }

    fun updateSearchPhrase(phrase: String) {
        this.phrase.value = phrase
    }

    fun selectPlace(place: Place) = select(DestinationItem.PlaceItem(place))

    fun selectVehicle(vehicle: Detail) = select(DestinationItem.VehicleItem(vehicle))

    /** The chosen item becomes the end being picked. */
    private fun select(item: DestinationItem) {
        // Any selectionType other than ORIGIN fills the destination.
        if (selectionType == ORIGIN) origin.value = item else destination.value = item
    }

    companion object {
        const val ORIGIN = "origin"
        const val DESTINATION = "destination"

        /** Page 0 of the destination search lists places, page 1 vehicles. */
        fun tabForPosition(position: Int): Tab = Tab.values()[position]
    }
}

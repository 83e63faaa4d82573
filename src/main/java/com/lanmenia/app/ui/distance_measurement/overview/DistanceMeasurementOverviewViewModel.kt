/*
 * Holds the state of a distance screen, which has two route endpoints plus the loading, error and
 * formatted route results, in one LiveData. setOrigin and setDestination each copy the current
 * State with the new endpoint, then try a route lookup. A lookup runs only once both endpoints are
 * set, and then again after every later endpoint change. The use case's callback routes success to
 * onRouteResult and failure to onRouteFetchError, and each replaces the State.
 */
package com.lanmenia.app.ui.distance_measurement.overview

import com.lanmenia.app.ui.distance_measurement.destination_search.DestinationItem
import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.generated.routes.struct.GetDirectionsRe
import unnamed.BaseViewModel
import unnamed.DistanceFormatter
import unnamed.GetDirectionUseCase
import androidx.lifecycle.MutableLiveData

class DistanceMeasurementOverviewViewModel(
    private val getDirection: GetDirectionUseCase,
    private val metricsUtil: DistanceFormatter
) : BaseViewModel() {

    data class State(
        val start: DestinationItem? = null,
        val finish: DestinationItem? = null,
        val loading: Boolean = false,
        val showMap: Boolean = false,
        val duration: String? = null,
        val distance: String? = null,
        val route: String? = null,
        val error: String? = null
    )

    private val state = State()

    /**
     * Seeded with a default State so the many value!! reads below never see null.
     */
    private val stateLiveData = MutableLiveData<State>().apply { value = state }

    fun setDestination(destination: DestinationItem) {
        stateLiveData.setValue(
            stateLiveData.value!!.copy(finish = destination, showMap = true, error = null)
        )
        calculateDistanceIfPossible()
    }

    fun setOrigin(origin: DestinationItem) {
        stateLiveData.setValue(
            stateLiveData.value!!.copy(start = origin, showMap = true, error = null)
        )
        calculateDistanceIfPossible()
    }

    /**
     * Both endpoints must be non-null; with only one set, the State keeps the copy made by the
     * caller and no request is sent.
     */
    private fun calculateDistanceIfPossible() {
        if (stateLiveData.value!!.start != null) {
            if (stateLiveData.value!!.finish != null) {
                stateLiveData.setValue(
                    stateLiveData.value!!.copy(loading = true, showMap = true, error = null)
                )
                // fold sends a success value, cast to GetDirectionsRe, to onRouteResult and a
                // failure string to onRouteFetchError.
                getDirection.invoke(
                    GetDirectionUseCase.Params(
                        stateLiveData.value!!.start!!,
                        stateLiveData.value!!.finish!!
                    )
                ) { it.fold({ re -> onRouteResult(re as GetDirectionsRe) }, ::onRouteFetchError) }
            }
        }
    }

    private fun onRouteResult(re: GetDirectionsRe) {
        stateLiveData.setValue(
            stateLiveData.value!!.copy(
                loading = false,
                showMap = true,
                duration = re.items.firstOrNull()?.totalDuration?.let {
                    DateUtil.formatDuration(it.toInt())
                },
                distance = re.items.firstOrNull()?.totalDistance?.let {
                    // The formatted distance is wrapped in parentheses, so a formatter result "5
                    // km" shows as "(5 km)".
                    metricsUtil.formatDistance(it.toDouble())
                }?.let { "($it)" },
                route = re.items.firstOrNull()?.overviewPolyline,
                error = null
            )
        )
    }

    // Builds the error state from the current state, keeping the chosen endpoints
    private fun onRouteFetchError(s: String) {
        stateLiveData.setValue(stateLiveData.value!!.copy(loading = false, error = s, distance = "", duration = "", route = null))
    }

    fun getStateLiveData(): MutableLiveData<State> = stateLiveData
}

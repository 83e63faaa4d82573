/*
 * Builds a tracking-link request for one car from two calendar dates and runs it in the
 * ViewModel's coroutine scope. It publishes either the link through linkData or an error text
 * through errorData. setCarId must be called before createLink, because carId starts at -1 and is
 * sent unchanged otherwise.
 */
package com.lanmenia.app.ui.car.car_detail.fragments.trackinglink.usecase

import com.lanmenia.app.utils.DateUtil
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.generated.trackinglinks.struct.CreateRe
import unnamed.CarRepositoryImpl
import androidx.lifecycle.ViewModel
import unnamed.getString
import unnamed.toDateTime
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch

class TrackingLinkViewModel : ViewModel() {

    val linkData = MutableLiveData<String>()
    val errorData = MutableLiveData<String>()

    private var carId: Int = -1
    private var params: CreateTrackingLinkUseCase.Params? = null

    // Known server error messages are replaced with localized texts
    private fun postError(error: String) {
        // Matching is a case-insensitive substring check, tried in order. A message containing
        // both "no permission" and "access denied" therefore maps to the no_permission text, and
        // unmatched messages pass through unchanged.
        val message = when {
            error.contains("no permission", ignoreCase = true) -> getString("no_permission")
            error.contains("access denied", ignoreCase = true) -> getString("access_denied")
            error.contains("invalid period", ignoreCase = true) -> getString("invalid_period")
            error.contains("at least one", ignoreCase = true) -> getString("error_something_wrong")
            else -> error
        }
        errorData.postValue(message)
    }

    fun createLink(dateFrom: Calendar, dateTo: Calendar) {
        val fromDate = DateUtil.toIsoString(dateFrom.timeInMillis)?.toDateTime()
        val toDate = DateUtil.toIsoString(dateTo.timeInMillis)?.toDateTime()
        val carIds = arrayListOf(carId)

        val apiCall = ApiBase()
        val service = CarRepositoryImpl(apiCall)
        val request = CreateTrackingLinkUseCase(service)
        // If either date conversion yields null, the !! here throws before any request is
        // launched.
        params = CreateTrackingLinkUseCase.Params(carIds, fromDate!!, toDate!!)

        viewModelScope.launch {
            // The cast to CreateRe holds because transformResult only wraps a CreateRe in Success.
            request.transformResult(request.createLinkWithParams(params!!))
                    .fold({ onUrl(it as CreateRe) }, { error -> postError(error) })
        }
    }

    fun onUrl(response: CreateRe) {
        linkData.postValue(response.link)
    }

    fun setCarId(carId: Int) {
        this.carId = carId
    }
}

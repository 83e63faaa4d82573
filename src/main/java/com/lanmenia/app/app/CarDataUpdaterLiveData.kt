/*
 * LiveData holding the car list wrapped in CarDataWrapper, with a companion isLoading LiveData for
 * progress. The class injects itself from App's baseComponent during construction, so App.onCreate
 * must have built that component first. onConnected drives the updates: it fetches through
 * GetAllCarsUseCase only while no list is held, and otherwise emits the cached list again.
 * clearCars empties the value so the next onConnected fetches again.
 */
package com.lanmenia.app.app

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.livegps.R
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.CarDataWrapper
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail
import javax.inject.Inject
import unnamed.ConnectivityStateLiveData
import unnamed.GetAllCarsUseCase
import unnamed.SocketLogger
import unnamed.StringResources
import androidx.lifecycle.MutableLiveData

class CarDataUpdaterLiveData(private val ctx: Context) : LiveData<CarDataWrapper>() {

    @Inject
    lateinit var getAllCars: GetAllCarsUseCase

    private val loadingData = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingData

    init {
        (ctx.applicationContext as App).baseComponent.inject(this)
    }

    var carsCache: ConnectivityStateLiveData? = null
    private var fetchInProgress = false
    private var wasActivated = false 

    override fun onActive() {
        super.onActive()
        SocketLogger.debug("onActive")
        wasActivated = true
    } 

    override fun onInactive() {
        super.onInactive()
        SocketLogger.debug("onInactive")
    }

    fun clearCars() {
        value = null
    }  

    fun onConnected() {
        if (!App.instance.loginManager.isCompletelyLoggedIn()){ 
            return
        }

        if (fetchInProgress) {
            return
        }

        // Loading is shown when there is no data yet, or when an observer has become active since
        // the last call.
        if (value == null || wasActivated) {
            loadingData.value = true
            wasActivated = false
        }

        Log.d("FETCHING", "STAT")
        if (value == null) {
            getAllCars { it.fold(::onGetCarsSuccess, ::onGetCarsError) }
        } else {
            // Assigning the current value again sends it to observers without a new fetch.
            value = value
            loadingData.value = false
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onGetCarsSuccess(result: Any?) {
        // The result is cast unchecked, so a result that is not a list throws ClassCastException
        // here.
        value = CarDataWrapper(result as List<Detail>, null)
        loadingData.value = false
    }

    private fun onGetCarsError(error: String) {
        // The throwable is set on the current wrapper in place, without assigning value. When no
        // list is held yet, nothing is stored and only the loading flag is cleared.
        value?.throwable = Throwable(StringResources.getString(R.string.error_http))
        loadingData.value = false
    }
}

/*
 * Publishes map markers as LiveData and uses markers as a loading flag: true asks for a load,
 * false marks it ended. While observed, it watches connectivity: a connect requests a load, and
 * any other state clears the flag. startUpdates delivers results to onMarkers or onError.
 */
package com.lanmenia.app.ui.menu.menu_car_map

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.livegps.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.MapMarkersWrapper
import unnamed.ConnectivityStateLiveData
import unnamed.ConnectivityState
import unnamed.GetCarsMarkersUseCase
import unnamed.GroupRepository
import unnamed.SocketLogger
import unnamed.localized

class MapMarkersLiveData(ctx: Context, private val loginManager: LoginManager) : LiveData<MapMarkersWrapper>() {
    private var refresh = false
    private val markersSource = MutableLiveData<Boolean>()
    val markers: LiveData<Boolean> get() = markersSource
    private val networkObserver: Observer<ConnectivityState> = Observer {
        if (it == ConnectivityState.Connected) refreshMarkers() else clearLoading()
    }

    lateinit var getAllMarkers: GetCarsMarkersUseCase
    lateinit var networkStatusHelper: ConnectivityStateLiveData

    private fun refreshMarkers() {
        // Skips the request when markers already exist unless onActive set refresh. The flag is
        // then cleared, so later reconnects do not reload.
        if (value != null && !refresh) return
        markersSource.value = true
        refresh = false
    }

    init {
        val app = ctx.applicationContext as App
        // The lateinit fields are read in onActive and startUpdates, and they throw if still
        // unassigned then.
        app.baseComponent.inject(this)
    }

    override fun onActive() {
        super.onActive()
        SocketLogger.info("onActive")
        refresh = true
        networkStatusHelper.observeForever(networkObserver)
    }

    override fun onInactive() {
        super.onInactive()
        SocketLogger.info("onInactive")
        clearLoading()
        networkStatusHelper.removeObserver(networkObserver)
    }

    fun reload() {
        // Clearing the value lets the next connect pass the guard in refreshMarkers.
        value = null
        clearLoading()
    }

    fun onError(message: String) {
        // Changes the current wrapper in place if one exists. With no value, only the loading flag
        // is reset.
        value?.throwable = Throwable(R.string.error_http.localized())
        markersSource.value = false
    }

    fun onMarkers(markers: MapMarkersWrapper) {
        value = markers
        markersSource.value = false
    }

    fun clearLoading() {
        markersSource.value = false
    }

    fun startUpdates() {
        // Groups and the beacon setting are read when the call is made.
        val param = GetCarsMarkersUseCase.Params(GroupRepository.getGroups(loginManager), loginManager.isShowBeacons())
        // The delay arguments keep their defaults.
        getAllMarkers(param = param) {
            it.fold({ markers -> onMarkers(markers as MapMarkersWrapper) }, ::onError)
        }
    }
}

/*
 * Publishes whether the device has a default network as a StateFlow. Two paths feed setConnected:
 * the default-network callback registered at construction, and outside callers such as
 * ConnectivityReceiver that poll isNetworkConnected. setConnected writes through an observable
 * delegate, which pushes only changed values into the flow. The flow therefore stays null until
 * the state first differs from the starting Model(false).
 */
package com.lanmenia.backend_api.socket.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityHelper(
    appContext: Context
) {

    /**
     * Null means no change has been seen yet, not offline.
     */
    private val mutableModel = MutableStateFlow<Model?>(null)
    val model = mutableModel.asStateFlow()

    private val modelObserver = ConnectivityModelObserver(Model(false), this)
    private var connectivityModel by modelObserver

    /**
     * initialize is public. Calling it again registers another callback, and both feed the same
     * model.
     */
    init {
        initialize(appContext)
    }

    class ConnectivityModelObserver(
        initialValue: Model,
        val owner: ConnectivityHelper
    ) : ObservableProperty<Model>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Model,
            newValue: Model
        ) {
            if (oldValue != newValue)
                owner.mutableModel.value = newValue
        }
    }

    data class Model(
        val isConnected: Boolean
    )

    fun initialize(appContext: Context) {
        /**
         * With no ConnectivityManager, nothing is registered. The model then moves only through
         * setConnected.
         */
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return

        registerDefaultNetworkCallback(connectivityManager)
    }

    private fun registerDefaultNetworkCallback(connectivityManager: ConnectivityManager) {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // If a default network already exists, onAvailable fires soon after registration, so
            // the flow becomes true without waiting for a change.
            override fun onAvailable(network: Network) {
                setConnected(true)
            }

            override fun onLost(network: Network) {
                setConnected(false)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * A null active network counts as disconnected.
     */
    fun isNetworkConnected(connectivityManager: ConnectivityManager) =
        connectivityManager.activeNetworkInfo?.isConnected ?: false

    fun setConnected(connected: Boolean) {
        connectivityModel = Model(connected)
    }

}

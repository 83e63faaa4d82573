/*
 * Publishes connectivity as Model(isConnected) values. registerNetworkCallback gets the
 * ConnectivityManager, registers a default-network callback that posts true on onAvailable and
 * false on onLost, and then posts the current state. LiveData delivers posted values through
 * setValue on the main thread. setValue is overridden so that a value equal to the current one is
 * dropped and does not notify observers again.
 */
package com.lanmenia.app.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/**
 * This class provides a solution for checking internet connectivity.
 */
class ConnectivityLiveData : MutableLiveData<ConnectivityLiveData.Model>() {

    /**
     * Assigned only in registerNetworkCallback. If the system service is null the method returns
     * first, and a later refreshConnectionState call then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var manager: ConnectivityManager

    /**
     * Listens to internet connectivity changes.
     */
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onConnectionChanged()
        }
    }

    override fun setValue(value: Model?) {
        setConnectionState(value)
    }

    /**
     * This is an alternative for BC receiver.
     */
    fun registerNetworkCallback(app: Application) {
        manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        manager.registerDefaultNetworkCallback(object: ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                postValue(Model(true))
            }

            override fun onLost(network: Network) {
                postValue(Model(false))
            }
        })
        refreshConnectionState()
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private fun isNetworkConnected(): Boolean {
        val activeNetworkInfo = manager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun setConnectionState(connectionState: Model?) {
        // Model is a data class, so equality compares isConnected. If onAvailable posts
        // Model(true) and a refresh also gives Model(true), the second value is dropped.
        if (connectionState == value) {
            return
        }

        super.setValue(connectionState)
    }

    fun refreshConnectionState() {
        postValue(Model(isNetworkConnected()))
    }

    private fun onConnectionChanged() {
        refreshConnectionState()
    }

    data class Model(
            val isConnected: Boolean
    )

}

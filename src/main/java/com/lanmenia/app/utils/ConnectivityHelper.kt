/*
 * Tracks whether the device has a network and exposes it as a StateFlow. The constructor registers
 * a default-network callback whose events go through setConnected. setConnected replaces the
 * model, and the observable delegate writes it to the flow only when it differs. The flow starts
 * null and stays null until a change away from the initial disconnected model: a first onLost
 * leaves it null, while a first onAvailable publishes Model(true).
 */
package com.lanmenia.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityHelper(
    appContext: Context,
) {
    private val modelFlow = MutableStateFlow<Model?>(null)
    val connectivityFlow: StateFlow<Model?> = modelFlow.asStateFlow()

    // Every change of the model is published to connectivityFlow
    private var connectivityModel: Model by Delegates.observable(
        Model(
            false,
        ),
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            modelFlow.value = newValue
        }
    }

    init {
        initialize(appContext)
    }

    /**
     * Returns quietly when the service is absent, leaving the flow at null; each call registers
     * one more callback, and none is unregistered here.
     */
    fun initialize(appContext: Context) {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return

        // Not registered; the default network callback below reports the changes
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                setConnected(isNetworkConnected(connectivityManager))
            }
        }

        connectivityManager.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    setConnected(true)
                }

                override fun onLost(network: Network) {
                    setConnected(false)
                }
            }
        )
    }

    private fun isNetworkConnected(
        connectivityManager: ConnectivityManager,
    ): Boolean {
        // A null active network info counts as disconnected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Being a data class, equality compares isConnected, which lets the delegate skip repeated
     * values such as two onAvailable calls in a row.
     */
    data class Model(
        val isConnected: Boolean,
    )

    private fun setConnected(isConnected: Boolean) {
        connectivityModel = Model(
            isConnected,
        )
    }
}

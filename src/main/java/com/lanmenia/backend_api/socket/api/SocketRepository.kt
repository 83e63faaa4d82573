/*
 * Fetches login data after checking that the device has a network. isInternetAvailable reads the
 * active network's capabilities from the app context's ConnectivityManager. getLoginData runs that
 * check before it asks ApiBase for the device list.
 */
package com.lanmenia.backend_api.socket.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import unnamed.AppContextProvider
import unnamed.Logger

class SocketRepository {

    /**
     * Returns the first element of the device list on success. An empty list returns an error.
     */
    suspend fun getLoginData(): ApiResult {
        // With no usable transport, an error is returned and ApiBase is never called.
        return if (!isInternetAvailable()) {
            ApiResult.Error("")
        } else {
            val result = ApiBase().getDevices()
            // Failed results from getDevices are passed through unchanged. Only a success is
            // unwrapped.
            if (result is ApiResult.Success) {
                val model = result.data as ArrayList<*>
                if (model.isEmpty()) ApiResult.Error("") else ApiResult.Success(model[0])
            } else
                result
        }
    }

    fun isInternetAvailable(): Boolean {
        // AppContextProvider must already hold an app context, or the !! throws.
        val cm = (AppContextProvider.getAppContext()!!
            .getSystemService(Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return when {
            // No active network, or no capabilities reported for it, counts as offline.
            capabilities == null -> false
            // Transports are tested in order: cellular, Wi-Fi, Ethernet. Only the transport type
            // is checked, so any other transport falls to false.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Logger.log("Internet, NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Logger.log("Internet, NetworkCapabilities.TRANSPORT_WIFI")
                true
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Logger.log("Internet, NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }
            else -> {
                false
            }
        }
    }

}

/*
 * Turns Android network callbacks into a LiveData of ConnectivityState. While observed, it keeps a
 * list of the networks that report internet capability. onActive registers a callback and seeds
 * the list from the networks present now, and the callbacks then add or remove entries. After each
 * change that triggers it, the state is posted: Connected for a non-empty list, Disconnected for
 * an empty one. The list is guarded by its own monitor because callbacks may arrive off the main
 * thread, and values are always published through postValue.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

/**
 * Emits Connected while at least one network with internet capability is known, and Disconnected
 * otherwise.
 */
class ConnectivityStateLiveData(context: Context) : LiveData<ConnectivityState>() {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Shared between callback threads and onActive; every read and write locks on this list.
     */
    private val availableNetworks = arrayListOf<Network>()
    /**
     * lateinit is safe here only because LiveData calls onInactive after a matching onActive;
     * reading it earlier would throw.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * The callback is registered when the first observer becomes active, then the current networks
     * are read. Events can be missed before registration.
     */
    override fun onActive() {
        super.onActive()
        // A fresh callback object is created for each active period.
        networkCallback = createNetworkCallback()
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
        // Seeding after registration means a network that appears between the two steps is still
        // seen, either by the callback or by the scan.
        refreshNetworks()
    }

    /**
     * Unregisters the same callback instance that onActive registered.
     */
    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    private fun updateConnectionState() {
        if (synchronized(availableNetworks) { availableNetworks.isNotEmpty() }) {
            // postValue is used because this runs on callback threads. Several posts made before
            // the main thread runs keep only the last one.
            postValue(ConnectivityState.Connected)
        } else {
            postValue(ConnectivityState.Disconnected)
        }
    }

    private fun refreshNetworks() {
        // The list is rebuilt from scratch so networks left over from an earlier active period are
        // dropped.
        synchronized(availableNetworks) {
            availableNetworks.clear()

            // Example: with Wi-Fi that has internet and a second network without
            // NET_CAPABILITY_INTERNET, only Wi-Fi is kept and Connected is posted. A network whose
            // capabilities come back null is dropped by the == true test.
            availableNetworks.addAll(connectivityManager.allNetworks.filter {
                connectivityManager.getNetworkCapabilities(it)
                    ?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            })
        }

        updateConnectionState()
    }

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // onAvailable is given only the network, so its capabilities are queried here. A null
            // result counts as no internet, and then nothing is added or posted.
            if (connectivityManager.getNetworkCapabilities(network)
                    ?.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                synchronized(availableNetworks) {
                    // The check avoids a duplicate when onCapabilitiesChanged already added this
                    // network.
                    if (!availableNetworks.contains(network)) {
                        availableNetworks.add(network)
                    }
                }
                updateConnectionState()
            }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            synchronized(availableNetworks) {
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    // The contains check stops the same network from being added twice when
                    // capabilities change more than once.
                    if (!availableNetworks.contains(network)) {
                        availableNetworks.add(network)
                    }
                } else {
                    // This branch updates the list but does not call updateConnectionState, so the
                    // published state waits for the next add or loss.
                    availableNetworks.remove(network)
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            synchronized(availableNetworks) {
                availableNetworks.remove(network)
            }
            // remove does nothing for a network that is not in the list, yet the state is still
            // posted again.
            updateConnectionState()
        }
    }
}

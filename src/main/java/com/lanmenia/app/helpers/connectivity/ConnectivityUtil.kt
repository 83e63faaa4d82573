/*
 * Turns connectivity broadcasts into Connectivity values sent to a channel. The nested receiver
 * reads the active network on each broadcast and sends CONNECTED or NOT_CONNECTED from a coroutine
 * in the lifecycle's scope, which runs on the main dispatcher and is cancelled on ON_DESTROY.
 */
package com.lanmenia.app.helpers.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.lanmenia.app.helpers.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch


abstract class ConnectivityUtil : LifecycleObserver {

    class ConnectivityBroadcastReceiver : BroadcastReceiver() {

        /**
         * lifecycle and connectivityFlow must be assigned before the first broadcast arrives, or
         * onReceive throws because they are still uninitialised.
         */
        lateinit var lifecycle: Lifecycle
        var connectivityManager: ConnectivityManager? = null
        lateinit var connectivityFlow: Channel<Connectivity>

        override fun onReceive(context: Context?, intent: Intent?) {

            val networkInfo: NetworkInfo? = connectivityManager?.activeNetworkInfo
            // A null manager, no active network or a network that is not connected all count as
            // NOT_CONNECTED.
            val isConnected: Boolean = networkInfo?.isConnected == true
            lifecycle.coroutineScope.launch {
                if (isConnected) {
                    connectivityFlow.send(Connectivity.CONNECTED)
                } else {
                    connectivityFlow.send(Connectivity.NOT_CONNECTED)
                }
            }
        }

        companion object
    }
}

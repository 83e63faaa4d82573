/*
 * On each broadcast, it re-reads the active network state through ConnectivityHelper and stores it
 * there. The intent's contents are ignored, and the helper's flow changes only when the value
 * differs.
 */
package com.lanmenia.backend_api.socket.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver(
    val connectivityHelper: ConnectivityHelper,
    private val connectivityManager: ConnectivityManager
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connected = connectivityHelper.isNetworkConnected(connectivityManager)
        connectivityHelper.setConnected(connected)
    }
}

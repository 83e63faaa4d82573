/*
 * Holds a context for a screen's helpers. The connectivity check is static and JvmStatic, so Java
 * can call it without an instance, and it answers false when there is no active network.
 */
package com.lanmenia.app.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Helper a screen hands to its presenters; isConnected tells whether the device has a connected
 * network.
 */
class ActivityHelper(val context: Context) {
    companion object {
        @JvmStatic
        fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }
    }
}

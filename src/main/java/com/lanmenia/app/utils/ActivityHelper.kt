package com.lanmenia.app.utils

import android.content.Context
import android.net.ConnectivityManager

class ActivityHelper(val context: Context) {
    companion object {
        /**
         * True while the device has a connected network.
         */
        fun isConnected(context: Context): Boolean =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true

        fun isOnline(context: Context) = isConnected(context)
    }
}

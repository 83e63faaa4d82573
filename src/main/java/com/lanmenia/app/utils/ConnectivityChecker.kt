/*
 * Kotlin shortcut to ActivityHelper.isConnected, making the same active-network check.
 */
package com.lanmenia.app.utils

import android.content.Context

/**
 * Whether the device has a connected network now.
 */
object ConnectivityChecker {
    fun isConnected(context: Context): Boolean = ActivityHelper.isConnected(context)
}

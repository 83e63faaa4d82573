/*
 * Tracks whether the app process is in the foreground from process-wide lifecycle events and
 * publishes it as a StateFlow. Start and stop rewrite the delegated model, whose ModelObserver
 * pushes changed values into mutableModelFlow.
 */
package com.lanmenia.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppLog

class AppLifecycleObserver {

    private val lifecycleObserver = LifecycleEventObserver { _, event ->

        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                AppLog.log("App - onCreate")
            }
            Lifecycle.Event.ON_START -> {
                AppLog.log("App - onStart")
                // Only start and stop change the model. Create just logs. The first start turns
                // the initial false model into true, which first moves modelFlow off null.
                model = Model(isAppInForeground = true)
            }
            Lifecycle.Event.ON_STOP -> {
                AppLog.log("App - onStop")
                model = Model(isAppInForeground = false)
            }
            else -> {
            }
        }
    }

    /**
     * Observer with [ModelObserver].
     */
    private val modelDelegate = ModelObserver(this, Model(false))

    /**
     * All model information should be accessed by model variable.
     */
    private var model: Model by modelDelegate

    /**
     * Stays null until the delegate's first emission, so collectors should read null as not yet
     * known, not as background.
     */
    internal val mutableModelFlow: MutableStateFlow<Model?> = MutableStateFlow(null)

    /**
     * Model accessible from the outside world.
     */
    val modelFlow: StateFlow<Model?> = mutableModelFlow.asStateFlow()

    init {
        // Runs after the property initializers above, so events replayed during registration find
        // the delegate and flow already created.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Model for AppLifecycleObserver.
     */
    data class Model(
        /**
         * Indicates whether the app is in the foreground.
         */
        val isAppInForeground: Boolean
    )
}

/*
 * Tracks whether the whole app process is in the foreground and exposes it as a StateFlow. In
 * init, an observer is added to ProcessLifecycleOwner that writes a new Model into a delegated
 * property on each start and stop. The delegate copies a value into the flow only when it differs
 * from the previous one. As a result, the starting Model(false) is never emitted on its own.
 */
package com.lanmenia.backend_api.socket.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.Logger

/**
 * Listens whether the app is in background or foreground: onCreate, onStart and onStop
 */
class AppLifecycleObserver {

    /**
     * Stays null until the first real foreground/background change. Collectors must treat null as
     * not yet known.
     */
    private val mutableModel = MutableStateFlow<Model?>(null)
    val modelFlow = mutableModel.asStateFlow()

    /**
     * Because the property starts at Model(false), an ON_STOP before any ON_START changes nothing
     * and the flow stays null.
     */
    private val modelObserver = ModelObserver(Model(false), this)
    private var model by modelObserver

    init {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // Lifecycle brings a new observer up to the current state. If the app is already started,
        // onCreate and onStart run right away.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                Logger.log("App - onCreate")
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                Logger.log("App - onStart")
                model = Model(true)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                Logger.log("App - onStop")
                model = Model(false)
            }
        })
    }

    data class Model(
        val isAppInForeground: Boolean
    )

    private class ModelObserver(
        initialValue: Model,
        val owner: AppLifecycleObserver
    ) :
        ObservableProperty<Model>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Model,
            newValue: Model
        ) {
            // Equal data-class values are skipped. For example, two ON_STOPs in a row publish only
            // once.
            if (oldValue != newValue)
                owner.mutableModel.value = newValue
        }
    }

}

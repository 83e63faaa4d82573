/*
 * Property delegate that forwards each changed model from AppLifecycleObserver into its mutable
 * flow. Assigning an equal value emits nothing.
 */
package com.lanmenia.app.utils

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper class used to detect model changes and emit them.
 */
internal class ModelObserver(
    private val observer: AppLifecycleObserver,
    initialValue: AppLifecycleObserver.Model
) : ObservableProperty<AppLifecycleObserver.Model>(initialValue) {

    override fun afterChange(property: KProperty<*>,
                             oldValue: AppLifecycleObserver.Model,
                             newValue: AppLifecycleObserver.Model
    ) {
        if (oldValue != newValue) {
            // Each change emits later, in a new coroutine on the main dispatcher, so the flow
            // updates after the assignment returns rather than during it.
            CoroutineScope(Dispatchers.Main).launch {
                observer.mutableModelFlow.emit(newValue)
            }
        }
    }
}

/*
 * LifecycleOwner extensions that subscribe a plain lambda to LiveData or a Flow, wrapping it in
 * ObserverAdapter or FlowCollectorAdapter so the subscription follows the owner's lifecycle.
 */
package com.lanmenia.app.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

inline fun <reified T : Any?> LifecycleOwner.observeLiveData(liveData: LiveData<T>, noinline body: (T) -> Unit) {
    liveData.observe(this, ObserverAdapter(body))
}

inline fun <reified T : Any?> LifecycleOwner.collectFlow(flow: Flow<T>, noinline body: (T) -> Unit): Job {
    return lifecycleScope.launch {
        // Collection restarts whenever the owner reaches STARTED and is cancelled when it drops
        // below; cancelling the returned Job ends the whole loop.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(FlowCollectorAdapter(body))
        }
    }
}

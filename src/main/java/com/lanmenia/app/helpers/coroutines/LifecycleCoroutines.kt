package com.lanmenia.app.helpers.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers


/**
 * Creates a job that is cancelled when [cancelEvent] occurs, or at once when the lifecycle
 * is already destroyed. Throws for events listed in forbiddenCancelEvents, such as ON_ANY.
 */
fun Lifecycle.createJob(cancelEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Job {
    // Start events are refused, since a job cancelled on such an event would be cancelled as soon
    // as the lifecycle is restarted.
    if (cancelEvent in forbiddenCancelEvents) {
        throw UnsupportedOperationException("$cancelEvent is forbidden for createJob(…).")
    }
    val job = Job()
    when (currentState) {
        Lifecycle.State.DESTROYED -> {
            // An already destroyed lifecycle sends no more events, so the job is cancelled here
            // rather than waiting for an observer.
            job.cancel()
        }

        else -> {
            addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == cancelEvent) {
                        // The observer removes itself so the lifecycle holds no reference after
                        // the cancel event.
                        removeObserver(this)
                        job.cancel()
                    }
                }
            })
        }
    }
    return job
}

/**
 * Get or create the job of this lifecycle, cancelled on ON_DESTROY. The job is cached
 * only while it is active and removed from the cache when it completes.
 */
val Lifecycle.job: Job
    get() = jobsByLifecycle[this] ?: createJob().also { newJob ->
        if (newJob.isActive) {
            // Only an active job is cached; caching a cancelled one would hand every caller a dead
            // job.
            jobsByLifecycle[this] = newJob
            // Removing the entry on completion keeps the map from holding destroyed lifecycles.
            newJob.invokeOnCompletion { jobsByLifecycle.remove(this) }
        }
    }

/**
 * Get or create coroutine scope.
 */
val Lifecycle.coroutineScope: CoroutineScope
    get() = scopesByLifecycle[this] ?: job.let { lifecycleJob ->
        CoroutineScope(lifecycleJob + Dispatchers.Main).also { scope ->
            if (lifecycleJob.isActive) {
                // A scope is cached only while its job is active and dropped when the job
                // completes, matching the job cache.
                scopesByLifecycle[this] = scope
                lifecycleJob.invokeOnCompletion { scopesByLifecycle.remove(this) }
            }
        }
    }


// Events that may not be used as the cancel event of createJob
private val forbiddenCancelEvents = arrayOf(
    Lifecycle.Event.ON_ANY,
    Lifecycle.Event.ON_CREATE,
    Lifecycle.Event.ON_START,
    Lifecycle.Event.ON_RESUME
)

// Stores the actual scopes to be used for every lifecycle object
private val scopesByLifecycle = mutableMapOf<Lifecycle, CoroutineScope>()

// Stores the actual jobs to be used for every lifecycle object
private val jobsByLifecycle = mutableMapOf<Lifecycle, Job>()

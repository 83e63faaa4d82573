/*
 * Reads viewModelScope's context on every access, so coroutines launched on the view model use its
 * main-thread dispatcher and its job.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A ViewModel whose `launch` calls run in viewModelScope, so they end when it is cleared.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}

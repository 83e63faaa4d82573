/*
 * Exposes the owner's lifecycle coroutineScope, which is cancelled when that lifecycle is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.coroutineScope

fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope {
    return lifecycle.coroutineScope
}

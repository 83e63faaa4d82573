/*
 * Holds a back stack and a set of pending entries as state flows, each with a read-only view. Push
 * and pop first mark the affected entries pending, then change the stack through addEntry or
 * removeUpTo, which swap in a new list under a fair lock.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class NavigatorStateBase {
    abstract fun createBackStackEntry(
        destination: NavDestination,
        arguments: Bundle?
    ): NavBackStackEntry
    private val lock = ReentrantLock(true)

    private val _backStack: MutableStateFlow<List<NavBackStackEntry>> = MutableStateFlow(emptyList())
    val backStack: StateFlow<List<NavBackStackEntry>> = _backStack.asStateFlow()

    private val _pendingEntries: MutableStateFlow<Set<NavBackStackEntry>> = MutableStateFlow(emptySet())
    public val pendingEntries: StateFlow<Set<NavBackStackEntry>> = _pendingEntries.asStateFlow()

    public var isActive: Boolean = false

    public open fun removePending(entry: NavBackStackEntry) {
        _pendingEntries.value = _pendingEntries.value - entry
    }

    public open fun replaceEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            _backStack.value = backStack.value.toMutableList().also {
                // If no entry has that id, indexOfLast gives -1 and the assignment throws, so the
                // replaced entry must already be on the stack.
                val index = it.indexOfLast { elem -> elem.id == backStackEntry.id }
                it[index] = backStackEntry
            }
        }
    }

    public open fun replacePending(backStackEntry: NavBackStackEntry) {
        // last throws when no stack entry shares the id.
        val existing = backStack.value.last { it.id == backStackEntry.id }
        // mark both the existing and the new instance as pending
        _pendingEntries.value = _pendingEntries.value + existing + backStackEntry
        replaceEntry(backStackEntry)
    }

    public open fun removeUpTo(popUpTo: NavBackStackEntry, saveState: Boolean) {
        lock.withLock {
            // Keeps only the entries below the first one equal to popUpTo; if popUpTo is absent,
            // the whole stack stays.
            _backStack.value = _backStack.value.takeWhile { it != popUpTo }
        }
    }

    public open fun popUpToEntry(popUpTo: NavBackStackEntry, saveState: Boolean) {
        // Return early if popUpTo is already pending but gone from the stack, as after an earlier
        // pop.
        if (_pendingEntries.value.any { it === popUpTo } &&
            backStack.value.none { it === popUpTo }
        ) {
            return
        }
        _pendingEntries.value = _pendingEntries.value + popUpTo
        // Finds the entry just below popUpTo: popping C from [A, B, C] marks C and B pending and
        // leaves [A, B].
        val previous = backStack.value.findLast {
            it != popUpTo &&
                    backStack.value.lastIndexOf(it) < backStack.value.lastIndexOf(popUpTo)
        }
        if (previous != null) {
            _pendingEntries.value = _pendingEntries.value + previous
        }
        removeUpTo(popUpTo, saveState)
    }

    public open fun markPending(entry: NavBackStackEntry) {
        _pendingEntries.value = _pendingEntries.value + entry
    }

    public open fun addEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            _backStack.value = _backStack.value + backStackEntry
        }
    }

    public open fun pushEntry(backStackEntry: NavBackStackEntry) {
        // Nothing to do when the entry is already both pending and on the stack.
        if (_pendingEntries.value.any { it === backStackEntry } &&
            backStack.value.any { it === backStackEntry }
        ) {
            return
        }
        // The current top is also marked pending: pushing B onto [A] adds A and B to the pending
        // set and leaves the stack [A, B].
        val replacement = backStack.value.lastOrNull()
        if (replacement != null) {
            _pendingEntries.value = _pendingEntries.value + replacement
        }
        _pendingEntries.value = _pendingEntries.value + backStackEntry
        addEntry(backStackEntry)
    }
}

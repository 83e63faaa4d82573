/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around the same function instance compare equal.
 */
package com.lanmenia.app.utils.extensions

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T?> {

    override fun onChanged(value: T?) {
        function(value as T)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ObserverAdapter<*>) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}

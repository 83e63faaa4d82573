/*
 * Adapts a Kotlin lambda to a LiveData Observer whose equals and hashCode use the wrapped
 * function, so two wrappers around one function instance are equal, while observers without a
 * function delegate never are.
 */
package com.lanmenia.app.ui.login.twofa

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        return function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>)
            return false
        if (other !is FunctionAdapter)
            return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}

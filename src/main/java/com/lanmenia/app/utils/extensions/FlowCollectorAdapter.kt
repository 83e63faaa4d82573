/*
 * Adapts a single-argument lambda into a FlowCollector of nullable values.
 */
package com.lanmenia.app.utils.extensions

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter<T>(private val body: (T) -> Unit) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        body(value as T)
    }
}

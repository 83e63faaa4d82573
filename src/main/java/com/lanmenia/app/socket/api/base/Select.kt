/*
 * Collects the requested fields of one struct; all() adds every declared field and returns this
 * for chaining.
 */
package com.lanmenia.app.socket.api.base

abstract class Select {

    val fields = hashSetOf<String>()

    abstract val structName: String
    abstract val structType: Int
    abstract val structFields: Set<String>

    open fun all(): Select {
        fields.addAll(structFields)
        return this
    }
}

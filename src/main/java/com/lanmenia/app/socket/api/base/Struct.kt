/*
 * Base for response types that fill themselves from JSON text through inflate.
 */
package com.lanmenia.app.socket.api.base

abstract class Struct {
    companion object {
        const val KEY_TYPE = "_t"
    }
    abstract val structName: String
    abstract val structType: Int

    abstract fun inflate(json: String)
}

/*
 * Lists the G__File fields a socket request should return, id, name and url, under struct type
 * 1210.
 */
package com.lanmenia.app.socket.api.global.select

import com.lanmenia.app.socket.api.base.Select

/**
 * Fields of G__File (a message attachment) to return.
 */
class FileSelect : Select() {
    override val structName: String = "G__File"
    override val structType: Int = 1210
    override val structFields: Set<String> = setOf("id", "name", "url")
}

/*
 * Pairs an optional parsed response with an optional failure.
 */
package com.lanmenia.app.socket.api.base

data class SocketApiResponse<R> (
    val response: R?, val failure: SocketApiFailure?
)

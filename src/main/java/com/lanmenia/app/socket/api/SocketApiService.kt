package com.lanmenia.app.socket.api

import unnamed.ApiResponse
import unnamed.Body
import unnamed.JsonArray
import unnamed.Post
import unnamed.QueryParam

interface SocketApiService {
    /**
     * Posts to the base path itself; m names the called methods.
     */
    @Post(".")
    suspend fun doPostRequest(
        @QueryParam("m") methods: String,
        @Body payload: List<@JvmSuppressWildcards Any>
    ): ApiResponse<JsonArray>
}

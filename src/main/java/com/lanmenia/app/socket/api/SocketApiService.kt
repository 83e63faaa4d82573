/*
 * Retrofit call that posts a list body to the base URL with method names in query m and returns a
 * JSON array.
 */
package com.lanmenia.app.socket.api

import retrofit2.Response
import retrofit2.http.Body
import com.google.gson.JsonArray
import retrofit2.http.POST
import retrofit2.http.Query

interface SocketApiService {
    @POST(".")
    suspend fun doPostRequest(
        @Query("m") methods: String,
        @Body payload: List<@JvmSuppressWildcards Any>
    ): Response<JsonArray>
}

/*
 * Wraps a call outcome as data or error text; fold maps either case to one value.
 */
package com.lanmenia.backend_api

sealed class ApiResult {

    data class Success(val data: Any?) : ApiResult()
    data class Error(val exception: String) : ApiResult()
    fun <R> fold(fnS: (Any?) -> R, fnE: (String) -> R): R = when (this) {
        is Success -> fnS(data)
        is Error -> fnE(exception)
    }
}

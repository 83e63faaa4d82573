/*
 * Wraps four backend calls used by the two-factor screen and turns each raw ApiResult into what
 * the view model expects. Each method builds a fresh ApiBase, awaits one call and passes any
 * non-success result through untouched. On success, the first list element is first read as an
 * error envelope, and only when that reading throws is it cast to the screen's data type. No state
 * is kept between calls.
 */
package com.lanmenia.app.ui.login.twofa

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult as Result
import com.lanmenia.backend_api.generated.user.twofa.struct.GetRe
import com.lanmenia.backend_api.generated.user.twofa.struct.ResendRe
import com.lanmenia.backend_api.generated.user.twofa.struct.SubmitRe
import org.json.JSONObject
import unnamed.EmptyResult

class TwoFaRepository {
    
    /**
     * Gives Result.Error with the server's message text or Result.Success with one GetRe;
     * submitCode and resendCode repeat the same envelope check with their own types.
     */
    suspend fun getTwoFaData(): Result? {
        val response = ApiBase().getProfile()
        return when (response) {
            is Result.Success -> {
                // A successful response may carry an RPC error instead of the expected data
                try {
                    // The List cast is unchecked because of type erasure, so the throw comes
                    // later: from the element cast to SimpleError, from parsing its message as
                    // JSON, or from a missing "message" key. That throw is what selects the data
                    // branch below.
                    val errorJson = JSONObject((response.data as List<EmptyResult.SimpleError>)[0].message)
                    Result.Error(errorJson.getString("message"))
                } catch (e: Exception) {
                    Result.Success((response.data as List<GetRe>)[0])
                }
            }
            else -> response
        }
    }
    
    suspend fun submitCode(code: String): Result? {
        val response = ApiBase().sendStringRequest(code)
        return when (response) {
            is Result.Success -> {
                // A successful response may carry an RPC error instead of the expected data
                try {
                    val errorJson = JSONObject((response.data as List<EmptyResult.SimpleError>)[0].message)
                    Result.Error(errorJson.getString("message"))
                } catch (e: Exception) {
                    Result.Success((response.data as List<SubmitRe>)[0])
                }
            }
            else -> response
        }
    }
    
    suspend fun resendCode(channel: String): Result? {
        val response = ApiBase().getKb(channel)
        return when (response) {
            is Result.Success -> {
                // A successful response may carry an RPC error instead of the expected data
                try {
                    val errorJson = JSONObject((response.data as List<EmptyResult.SimpleError>)[0].message)
                    Result.Error(errorJson.getString("message"))
                } catch (e: Exception) {
                    Result.Success((response.data as List<ResendRe>)[0])
                }
            }
            else -> response
        }
    }
    
    /**
     * Any success is reduced to an empty-string payload, since the view model only checks the
     * result's type before clearing the session.
     */
    suspend fun logout(): Result? {
        val response = ApiBase().getAccount()
        return when (response) {
            is Result.Success -> {
                Result.Success("")
            }
            else -> response
        }
    }
}

/*
 * Forwards a login string to the api's getSession call and returns its ApiResult, suspending until
 * it completes.
 */
package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult

class ApiRequester(private val api: ApiBase) {
    suspend fun request(login: String): ApiResult = api.getSession(login)
}

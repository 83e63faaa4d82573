/*
 * Builds a Users__Login socket message from an AuthRequest, runs it through ApiBase in a coroutine
 * on the main dispatcher, and reduces the reply to a Result. Only the first element of a
 * successful list result is checked: a LoginRe succeeds, a SimpleError fails with its message, and
 * anything else fails with login_failed. That includes a failed call, a non-list result and an
 * empty list.
 */
package unnamed

import com.lanmenia.backend_api.ApiBase
import com.lanmenia.backend_api.ApiResult
import com.lanmenia.backend_api.generated.users.struct.LoginRe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Sends the RPC login (Users__Login) through the given client and hands its LoginRe, or the
 * server's error message, to the callback on the main thread.
 */
class AuthRequester(private val apiBase: ApiBase) {

    data class AuthRequest(
        val email: String,
        val packageName: String,
        val passMd5: String,
        val osName: String,
        val appVersion: String
    )

    fun login(request: AuthRequest, callback: (Result<LoginRe>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            val first = ((apiBase.execute(LoginRequest(request)) as? ApiResult.Success)?.data as? List<*>)?.firstOrNull()
            callback(
                when (first) {
                    is LoginRe -> Result.success(first)
                    is EmptyResult.SimpleError -> Result.failure(Exception(first.message))
                    else -> Result.failure(Exception("login_failed"))
                }
            )
        }
    }

    private class LoginRequest(private val request: AuthRequest) : SocketMessage() {
        init {
            typeId = 1233
            command = "Users__Login"
        }

        override fun setListener(cancelListener: CancelListener) {
            listener = cancelListener
        }

        override fun parseResponse(json: JSONObject) {
            response = LoginRe(json)
        }

        /**
         * parseResponse turns the reply into LoginRe. The request JSON starts from what the base
         * message writes and adds the type id under _t plus the five AuthRequest fields.
         */
        override fun toJson(): JSONObject = super.toJson().put("_t", typeId).put("email", request.email)
            .put("passMd5", request.passMd5).put("packageName", request.packageName)
            .put("osName", request.osName).put("appVersion", request.appVersion)
    }
}

/*
 * Volley's queue runs an added request on its own threads and passes the result to the request's
 * listeners.
 */
package unnamed

import com.android.volley.Request
import com.android.volley.RequestQueue

/**
 * Hands the RPC requests of RequestSender to the Volley queue.
 */
class ApiCallExecutor(private val requestQueue: RequestQueue) {
    fun execute(request: Request<*>) {
        requestQueue.add(request)
    }
}

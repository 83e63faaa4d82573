/*
 * Casts an untyped Retrofit call and callback so the call runs asynchronously, with
 * RetrofitCallback passing its outcome to the use-case callback.
 */
package unnamed

import retrofit2.Call
import unnamed.UseCase.ResponseValue
import unnamed.UseCase.UseCaseCallback

object ApiCallHandler {
    @Suppress("UNCHECKED_CAST")
    fun execute(call: Call<*>?, useCaseCallback: UseCaseCallback<*>?) {
        (call as Call<Any?>?)?.enqueue(RetrofitCallback(useCaseCallback as UseCaseCallback<Any?>))
    }

    class UseCaseResponse(val value: Any?) : ResponseValue
}

package unnamed

import unnamed.UseCase.ResponseValue
import unnamed.UseCase.UseCaseCallback

object ApiCallHandler {
    fun execute(call: ApiCall, useCaseCallback: UseCaseCallback) {
        call.enqueue(RetrofitCallback(useCaseCallback) )
    }

    /**
     * Wraps any result, including null, as a ResponseValue for UseCaseCallback.
     */
    class UseCaseResponse(private val value: Any?) : ResponseValue {

        fun getValue(): Any? {
            return value
        }
    }
}

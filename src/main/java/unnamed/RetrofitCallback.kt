package unnamed

import com.lanmenia.app.network.api.model.Error
import com.lanmenia.app.network.api.model.RetrofitError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.UseCase.UseCaseCallback

class RetrofitCallback(private val useCaseCallback: UseCaseCallback<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        AppLog.info("got success")
        try {
            // A non-null body is cast to RetrofitError. Any other body type throws
            // ClassCastException, which is logged and reported as an unknown error.
            if ((response.body() as RetrofitError?) != null) {
                val error = response.body()!! as RetrofitError
                val errorType = error.error
                // A null or empty error field counts as success (the app's Gson reads a JSON null
                // string as ""), and the whole body is passed on as the value.
                if (errorType.isNullOrEmpty()) {
                    useCaseCallback.onSuccess(ApiCallHandler.UseCaseResponse(error))
                } else {
                    useCaseCallback.onError(
                        Throwable(
                            Error.getMessageForError(
                                errorType
                            )
                        )
                    )
                }
            } else {
                useCaseCallback.onError(Throwable(Error.UNKNOWN))
            }
        } catch (e: ClassCastException) {
            AppLog.info(e.message.toString())
            useCaseCallback.onError(Throwable(Error.UNKNOWN))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        AppLog.info("got failure " + t.message)
        useCaseCallback.onError(t)
    }

}

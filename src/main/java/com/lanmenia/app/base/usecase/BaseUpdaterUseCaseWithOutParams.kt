package com.lanmenia.app.base.usecase

import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Parent class for use cases without parameters, called from presenter classes.
 * Fetches once on the IO dispatcher and passes the mapped result to onResult on the main thread.
 */
abstract class BaseUpdaterUseCaseWithOutParams {

    abstract suspend fun fetch(): ApiResult
    abstract fun mapResult(result: ApiResult): ApiResult

    /**
     * Returns the launched Job; cancelling it before fetch completes means onResult is never
     * called.
     */
    operator fun invoke(
        once: Boolean = true,
        onResult: NonNullUnit<ApiResult> = {},
    ) = GlobalScope.launch(Dispatchers.Main) {
        // mapResult runs on Main, so heavy mapping here blocks the main thread.
        onResult(
            mapResult(
                withContext(Dispatchers.IO) {
                    fetch()
                }
            )
        )
    }
}

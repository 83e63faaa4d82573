/*
 * Launches a global coroutine on the main dispatcher that waits initialDelay, runs fetch on the IO
 * dispatcher, then maps the result and passes it to onResult on the main thread.
 */
package com.lanmenia.app.base.usecase

import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseUpdaterUseCaseWithInitialDelay {

    abstract suspend fun fetch(param: Any?): ApiResult
    abstract fun mapResult(result: ApiResult): ApiResult

    /**
     * Returns the launched Job so callers can cancel delivery of the results.
     */
    operator fun invoke(
        initialDelay: Long = 0L,
        period: Long = 0L,
        param: Any?,
        onResult: NonNullUnit<ApiResult> = {}
    ) = GlobalScope.launch(Dispatchers.Main) {
        delay(initialDelay)
        while (true) {
            onResult(
                mapResult(
                    withContext(Dispatchers.IO) {
                        fetch(param)
                    }
                )
            )
            // A period of zero or less, which is the default, gives a single fetch; with period
            // 5000 it fetches again every 5000 ms after the first.
            if (period <= 0L) break
            delay(period)
        }
    }
}

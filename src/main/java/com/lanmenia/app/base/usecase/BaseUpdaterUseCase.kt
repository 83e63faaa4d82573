/*
 * Runs fetch, mapResult and onResult in order inside the caller's coroutine, then repeats after
 * each delay until once stops it or the coroutine is cancelled.
 */
package com.lanmenia.app.base.usecase

import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.delay

abstract class BaseUpdaterUseCase {

    abstract suspend fun fetch(param: Any?): ApiResult
    abstract fun mapResult(result: ApiResult): ApiResult

    suspend operator fun invoke(
        param: Any?,
        delay: Long,
        once: Boolean = false,
        onResult: NonNullUnit<ApiResult> = {}
    ) {
        while (true) {
            val result = fetch(param = param)
            onResult(mapResult(result))
            if (once) break
            else delay(delay)
        }
    }
}

/*
 * Runs perform on the IO dispatcher, then passes its result through transformResult and hands it
 * to onResult on the main dispatcher. The returned Job is the main-thread delivery step.
 */
package com.lanmenia.app.base.usecase

import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseUseCaseWithParams {
    operator fun invoke(
        arg: Any?,
        onResult: (ApiResult) -> Unit
    ): Job {
        // Starts right away; the main-thread coroutine below suspends on await until it finishes.
        val backgroundJob = GlobalScope.async(Dispatchers.IO) {
            this@BaseUseCaseWithParams.perform(arg)
        }
        return GlobalScope.launch(Dispatchers.Main) {
            onResult(this@BaseUseCaseWithParams.transformResult(backgroundJob.await()))
        }
    }

    abstract fun transformResult(result: ApiResult): ApiResult

    abstract suspend fun perform(arg: Any?): ApiResult
}

/*
 * Starts load on the IO dispatcher; a main-thread coroutine then awaits it, transforms it and
 * delivers it to onResult.
 */
package com.lanmenia.app.base.usecase

import com.lanmenia.backend_api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Parent Class for every UseCase
 * for calling from presenter class
 */

interface BaseUseCaseWithOutParams {
    suspend fun load(): ApiResult
    fun transform(result: ApiResult): ApiResult

    operator fun invoke(onResult: NonNullUnit<ApiResult>): Job {
        return GlobalScope.async(Dispatchers.IO) { load() }.run {
            // The returned Job is only this launch; cancelling it leaves the async load running.
            GlobalScope.launch(Dispatchers.Main) { onResult(transform(this@run.await())) }
        }
    }
}
